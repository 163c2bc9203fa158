/*
 * Publishes a gifts response to a LiveData only when its gift list is non-empty.
 */
package app.following;

import com.dravavel.whalelivestream.network.response.GiftsCover;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GiftsHandler extends Lambda<Unit> implements Function1<GiftsCover, Unit> {
    public final androidx.lifecycle.MutableLiveData giftsLiveData;

    @Override
    public Unit invoke(GiftsCover giftsCover) {
        Collection gifts = giftsCover.getGifts();
        // A null or empty list posts nothing, so observers keep the previous gifts; postValue
        // allows a call from a background thread.
        if (!((gifts == null) || gifts.isEmpty())) {
            this.giftsLiveData.postValue(giftsCover);
        }

        return Unit.INSTANCE;
    }

    public GiftsHandler(androidx.lifecycle.MutableLiveData giftsLiveData) {
        super(1);
        this.giftsLiveData = giftsLiveData;
    }
}
