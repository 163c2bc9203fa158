/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: receives the result of an SDK
 * call.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
