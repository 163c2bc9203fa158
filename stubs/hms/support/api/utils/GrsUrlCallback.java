/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: receives the analytics URL lookup; on failure analytics stays
 * off.
 */
package hms.support.api.utils;

import com.huawei.hms.framework.network.grs.IQueryUrlCallBack;

import hms.support.api.kit.log.Logger;

public class GrsUrlCallback implements IQueryUrlCallBack {
    private final BiInitializer initializer;

    public GrsUrlCallback(BiInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onCallBackFail(int errorCode) {
        Logger.error("HMSBIInitializer", "get grs url failed, error code: " + errorCode);
    }
}
