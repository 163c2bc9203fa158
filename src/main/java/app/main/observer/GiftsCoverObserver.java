/*
 * Stores each observed GiftsCover, null included, in a field on the application instance,
 * overwriting the previous value. A single shared observer is exposed as instance.
 */
package app.main.observer;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.GiftsCover;

import androidx.lifecycle.Observer;

public final class GiftsCoverObserver<T> implements Observer {

    public static final GiftsCoverObserver<?> instance = new GiftsCoverObserver<>();

    @Override
    public void onChanged(Object o) {
        GiftsCover giftsCover = (GiftsCover) o;
        MyApplication.getInstance().giftsCover = giftsCover;
    }
}
