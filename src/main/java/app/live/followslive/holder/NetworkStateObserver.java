/*
 * Forwards each emitted network state to the holder's adapter after casting it to NetworkState;
 * while the holder has no adapter, the state is ignored.
 */
package app.live.followslive.holder;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import app.follows.adapter.FollowsHeaderAdapter;
import androidx.lifecycle.Observer;

public final class NetworkStateObserver<T> implements Observer {
    public final LoadStateViewHolder holder;

    public NetworkStateObserver(LoadStateViewHolder loadStateViewHolder) {
        this.holder = loadStateViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        // The adapter is read at each change, so an adapter set later still receives the states
        // that follow.
        FollowsHeaderAdapter followsHeaderAdapter = this.holder.adapter;
        if (followsHeaderAdapter != null) {
            followsHeaderAdapter.setNetworkState((NetworkState) obj);
        }
    }
}
