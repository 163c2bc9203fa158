/*
 * Two banner kinds whose getValue strings match their constant names exactly.
 */
package com.dravavel.whalelivestream.enumtype;

public enum BannerType {
    WEBVIEW("WEBVIEW"),
    VJ_PROFILE("VJ_PROFILE");

    private final String value;

    BannerType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
