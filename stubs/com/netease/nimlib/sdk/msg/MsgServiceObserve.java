/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: observers of incoming custom
 * notifications.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgServiceObserve {
    /** register false removes the same observer instance. */
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);
}
