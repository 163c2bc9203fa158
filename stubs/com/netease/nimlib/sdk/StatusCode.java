/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: the client's login state.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED
}
