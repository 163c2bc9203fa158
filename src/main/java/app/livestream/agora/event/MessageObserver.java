/*
 * LiveData observer that ends the live stream on each emission. The emitted value is ignored, so
 * any change triggers endLiveStream.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;

public final class MessageObserver<T> implements androidx.lifecycle.Observer<T> {
    public final LiveStreamActivity owner;

    public MessageObserver(LiveStreamActivity callback) {
        this.owner = callback;
    }

    @Override
    public void onChanged(Object obj) {
        this.owner.endLiveStream();
    }
}
