package app.live.followslive.holder;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import app.follows.adapter.FollowsAdapter2;
import androidx.lifecycle.Observer;

public final class NetworkStateObserver<T> implements Observer {
    public final LoadStateViewHolder holder;

    public NetworkStateObserver(LoadStateViewHolder loadStateViewHolder) {
        this.holder = loadStateViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        FollowsAdapter2 followsAdapter2 = this.holder.adapter;
        if (followsAdapter2 != null) {
            followsAdapter2.setNetworkState((NetworkState) obj);
        }
    }
}
