/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: receives the outcome of a GRS lookup.
 */
package com.huawei.hms.framework.network.grs;

public interface IQueryUrlCallBack {
    void onCallBackFail(int errorCode);
}
