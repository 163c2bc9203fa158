/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: the outcome of the local word-
 * list check (operator 0: pass, 1: words replaced, 2: block here, 3: leave to the server) and the
 * text to send.
 */
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }
}
