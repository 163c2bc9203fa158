/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: the kind of session a
 * notification goes to.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
