/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: receives the events of a service
 * it observes.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
