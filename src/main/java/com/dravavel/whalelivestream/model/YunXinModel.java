/*
 * Serializable, mutable pair of an account string and a token string, set together by the
 * constructor and separately by the setters; neither is checked, so both may be null.
 */
package com.dravavel.whalelivestream.model;

import java.io.Serializable;

public final class YunXinModel implements Serializable {
    private String account;
    private String token;

    public YunXinModel(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
