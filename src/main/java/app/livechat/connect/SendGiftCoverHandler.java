/*
 * Kotlin success callback for sending a gift. It hides the progress bar, may post two event-bus
 * events from optional parts of the response, updates the cached wallet balance for the whole app,
 * and finally posts the response to the caller's live data. The response must not be null, since
 * its getters are called directly.
 */
package app.livechat.connect;

import android.content.Intent;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import com.dravavel.whalelivestream.network.response.SendGiftCover;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendGiftCoverHandler extends Lambda<Unit> implements Function1<SendGiftCover, Unit> {
    public final ConnectViewModelHolder viewModelHolder;
    public final androidx.lifecycle.MutableLiveData liveData;

    public SendGiftCoverHandler(ConnectViewModelHolder connectViewModelHolder, androidx.lifecycle.MutableLiveData liveData) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(SendGiftCover sendGiftCover) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // A non-null join-fans part triggers the legion fan badge dialog event. Its value rides in
        // the intent under INTENT_OBJECT.
        if (sendGiftCover.getJoinFans() != null) {
            EventBusAction eventBusAction = EventBusAction.DISPLAY_LEGION_FAN_BADGE_DIALOG;
            Intent intent = new Intent().putExtra("INTENT_OBJECT", sendGiftCover.getJoinFans());
            AppUtils.postEvent(new EventMessage(eventBusAction, intent));
        }
        // A non-null display badge triggers a separate UPDATE_FANS_BADGE event, so one response
        // can raise both events.
        if (sendGiftCover.getChatRoomDisplayBadge() != null) {
            EventBusAction eventBusAction2 = EventBusAction.UPDATE_FANS_BADGE;
            Intent intent2 = new Intent().putExtra("INTENT_OBJECT", sendGiftCover.getChatRoomDisplayBadge());
            AppUtils.postEvent(new EventMessage(eventBusAction2, intent2));
        }
        // If the application's gifts cover has not been loaded, it is null and the balance update
        // is skipped.
        GiftsCover giftsCover = MyApplication.getInstance().giftsCover;
        if (giftsCover != null) {
            giftsCover.setWalletBalance(sendGiftCover.getWalletBalance());
        }
        // The balance is set before the response is posted, so an observer reading the cached
        // gifts cover sees the new balance.
        this.liveData.postValue(sendGiftCover);
        return Unit.INSTANCE;
    }
}
