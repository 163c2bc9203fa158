/*
 * Success callback for a gift send. It dismisses the progress bar and posts an event bus message
 * for each optional part of the response that is present. It then writes the returned wallet
 * balance into the gift cover cached on the application object. The caller's data receives the
 * response last, so its observers can already read the updated cached balance.
 */
package app.gift.viewmodel;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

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

/**
 * Handles a sent gift: posts badge events and updates the cached wallet balance.
 */
public final class SendGiftSuccessHandler extends Lambda<Unit> implements Function1<SendGiftCover, Unit> {

    public final GiftRepository presenter;
    public final MutableLiveData sendGiftData;

    public SendGiftSuccessHandler(GiftRepository presenter, MutableLiveData sendGiftData) {
        super(1);
        this.presenter = presenter;
        this.sendGiftData = sendGiftData;
    }

    @Override
    public final Unit invoke(SendGiftCover giftResponse) {
        presenter.connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        // Only a response with join-fans data asks for the legion fan badge dialog; that object
        // travels as the INTENT_OBJECT extra.
        if (giftResponse.getJoinFans() != null) {
            AppUtils.postEvent(new EventMessage(EventBusAction.DISPLAY_LEGION_FAN_BADGE_DIALOG,
                    new Intent().putExtra("INTENT_OBJECT",
                            giftResponse.getJoinFans())));
        }

        // A display badge in the response is posted separately, so a response can trigger both
        // events, one, or neither.
        if (giftResponse.getChatRoomDisplayBadge() != null) {
            AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_FANS_BADGE,
                    new Intent().putExtra("INTENT_OBJECT",
                            giftResponse.getChatRoomDisplayBadge())));
        }

        // The cached cover is shared across the app and may not be loaded yet; in that case the
        // new balance is not cached.
        GiftsCover giftsCover = MyApplication.getInstance().giftsCover;
        if (giftsCover != null) {
            giftsCover.setWalletBalance(giftResponse.getWalletBalance());
        }

        sendGiftData.setValue(giftResponse);
        return Unit.INSTANCE;
    }
}
