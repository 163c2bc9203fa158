/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: looks up a Huawei service URL with GRS. No GRS server can be
 * reached from here, so every lookup fails (-1).
 */
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    public GrsClient(Context context, GrsBaseInfo info) {
    }

    public void ayncGetGrsUrl(String serviceName, String key, IQueryUrlCallBack callback) {
        callback.onCallBackFail(-1);
    }
}
