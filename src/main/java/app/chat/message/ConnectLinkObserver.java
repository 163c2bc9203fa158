/*
 * LiveData observer that reacts to a Boolean value for one custom notification. It acts only when
 * the notification type is the second NotificationType constant and the value is false. In that
 * case it posts an UPDATED_CONNECT_LIVE_LINK event that carries the notification model with its
 * requesting flag cleared. Any other type, or a true value, is ignored.
 */
package app.chat.message;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.model.message.CustomNotificationModel;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class ConnectLinkObserver<T> implements androidx.lifecycle.Observer {
    public final CustomNotificationModel $model;
    public final NotificationType $notificationType;

    public ConnectLinkObserver(CustomNotificationModel customNotificationModel, MessageFragment messageFragment, NotificationType notificationType, LiveConnectMode liveConnectMode, String str) {
        this.$model = customNotificationModel;
        this.$notificationType = notificationType;
    }

    @Override
    public final void onChanged(Object t) {
        // ordinal() == 1 picks the second declared NotificationType constant, and the cast
        // requires the observed LiveData to emit Booleans.
        if (this.$notificationType.ordinal() == 1 && !((Boolean) t).booleanValue()) {
            Intent intent = new Intent();
            // Receivers of the event read the model under INTENT_OBJECT and a false
            // INTENT_IS_REQUESTING.
            intent.putExtra("INTENT_OBJECT", this.$model);
            intent.putExtra("INTENT_IS_REQUESTING", false);
            AppUtils.postEvent(new EventMessage(EventBusAction.UPDATED_CONNECT_LIVE_LINK, intent));
        }
    }
}
