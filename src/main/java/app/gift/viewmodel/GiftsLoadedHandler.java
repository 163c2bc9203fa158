/*
 * Success callback for a gift list request that sets the repository status to match the list it
 * received.
 */
package app.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.GiftsCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes the loaded gifts, or null with an EMPTY status when there are none.
 */
public final class GiftsLoadedHandler extends Lambda<Unit> implements Function1<GiftsCover, Unit> {

    public final GiftRepository presenter;
    public final MutableLiveData giftsData;

    public GiftsLoadedHandler(GiftRepository presenter, MutableLiveData giftsData) {
        super(1);
        this.presenter = presenter;
        this.giftsData = giftsData;
    }

    @Override
    public final Unit invoke(GiftsCover giftsCover) {
        // A null or empty gift list counts as empty: a response with gifts [] gives EMPTY and null
        // data. The cover itself must be non-null, or getGifts throws.
        if (giftsCover.getGifts() == null || giftsCover.getGifts().isEmpty()) {
            presenter.connectionStatus.setValue(ConnectionStatus.EMPTY);
            giftsData.setValue(null);
        } else {
            // The status is set before the data, so data observers already see SUCCESS.
            presenter.connectionStatus.setValue(ConnectionStatus.SUCCESS);
            giftsData.setValue(giftsCover);
        }

        return Unit.INSTANCE;
    }
}
