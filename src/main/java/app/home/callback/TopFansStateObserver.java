/*
 * Forwards each NetworkState emitted by a LiveData to the TopFansActivity adapter, which must
 * already exist; a null value is passed on as it is.
 */
package app.home.callback;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.home.activity.TopFansActivity;

import androidx.lifecycle.Observer;

public final class TopFansStateObserver<T> implements Observer {

	public final TopFansActivity activity;

	public TopFansStateObserver(TopFansActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onChanged(Object o) {
		NetworkState networkState = (NetworkState) o;
		activity.adapter.setNetworkState(networkState);
	}
}
