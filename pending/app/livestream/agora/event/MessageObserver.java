package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;

public final class MessageObserver<T> implements androidx.lifecycle.Observer {
    public final LiveStreamActivity.CustomMessageCallback owner;

    public MessageObserver(LiveStreamActivity.CustomMessageCallback callback) {
        this.owner = callback;
    }

    /**
     * The emitted value is ignored. Every emission triggers handleCustomMessage on the callback's
     * activity.
     */
    @Override
    public void onChanged(Object obj) {
        this.owner.activity.handleCustomMessage();
    }
}
