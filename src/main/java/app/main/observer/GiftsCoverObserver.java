package app.main.observer;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.GiftsCover;

import i2.o.t;

/**
 * Stores the latest gifts cover on the application. The one shared instance holds no state.
 */
public final class GiftsCoverObserver<T> implements t {

    public static final GiftsCoverObserver<?> instance = new GiftsCoverObserver<>();

    @Override
    public void a(Object o) {
        GiftsCover giftsCover = (GiftsCover) o;
        // A null emission also overwrites the stored cover.
        MyApplication.getInstance().giftsCover = giftsCover;
    }
}
