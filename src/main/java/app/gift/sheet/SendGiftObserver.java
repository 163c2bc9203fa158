/*
 * Handles the send-gift result. When the result is a send cover, it closes all dialog fragments,
 * posts an event carrying the gift item and clears the outer view cache. Null results and results
 * of any other type are ignored.
 */
package app.gift.sheet;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.FansGiftBO;
import com.dravavel.whalelivestream.network.response.SendGiftCover;

public final class SendGiftObserver<T> implements androidx.lifecycle.Observer<Object> {

    public  final  OwnerRef owner;

    public SendGiftObserver(OwnerRef owner) {
         this.owner    =  owner;
    }

    @Override
    public final void onChanged(Object  message) {
        if(message != null){
            boolean isSendSuccessful =  message instanceof SendGiftCover;
            if(isSendSuccessful){
              Intent  intent  = new Intent();
                FansGiftBO   fansGiftBO  = this.owner.outer.gift;
                // The item is null when the outer holder has no gift, and the event is still
                // posted.
                intent.putExtra("INTENT_OBJECT", fansGiftBO != null ? fansGiftBO.getItem() : null);
                AppUtils.postEvent(new EventMessage(EventBusAction.CLOSE_ALL_DIALOG_FRAGMENT));
                AppUtils.postEvent(new EventMessage(EventBusAction.SEND_WHALE_LIVE_CARD, intent));
                this.owner.outer.clearViewCache();
            }

        }

    }
}
