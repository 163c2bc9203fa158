/*
 * A single shared observer receives custom IM notifications and passes each one to
 * PushNotifier.showNotification, using the APNs text or an empty string when it is null. Any
 * exception from showing it is printed and swallowed, so it does not reach the SDK's calling code.
 */
package app.notify;

import com.dravavel.whalelivestream.MyApplication;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationObserver<T> implements Observer<CustomNotification> {
    public static final NotificationObserver instance = new NotificationObserver();

    @Override
    public void onEvent( CustomNotification message) {
        Intrinsics.checkNotNullParameter(message, "message");
        String text = "message : " + message;
        Intrinsics.checkNotNullParameter(message, "notification");
        try {
            PushNotifier.showNotification(MyApplication.getInstance(), message.getApnsText() != null ? message.getApnsText() : "", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
