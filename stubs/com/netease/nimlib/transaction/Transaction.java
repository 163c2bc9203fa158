/*
 * Part of the stand-in for the NetEase NIM SDK: the record of one SDK call, which is also the
 * InvocationFuture handed back to the caller. finish() hands the outcome to the callback on the
 * main looper, whether the callback is set before or after.
 */
package com.netease.nimlib.transaction;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class Transaction<T> implements InvocationFuture<T> {
    public static final int SUCCESS = 200;

    private int result;
    private T data;
    private Throwable exception;
    private RequestCallback<T> callback;
    private boolean finished;
    private boolean delivered;

    public Transaction<T> setResult(int result) {
        this.result = result;
        return this;
    }

    public int getResult() {
        return result;
    }

    public Transaction<T> setData(T data) {
        this.data = data;
        return this;
    }

    public Transaction<T> setException(Throwable exception) {
        this.exception = exception;
        return this;
    }

    public void finish() {
        synchronized (this) {
            finished = true;
        }
        deliver();
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        synchronized (this) {
            this.callback = callback;
        }
        deliver();
    }

    private void deliver() {
        final RequestCallback<T> target;
        synchronized (this) {
            if (!finished || callback == null || delivered) {
                return;
            }
            delivered = true;
            target = callback;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (exception != null) {
                target.onException(exception);
            } else if (result == SUCCESS) {
                target.onSuccess(data);
            } else {
                target.onFailed(result);
            }
        });
    }
}
