package app.home.callback;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.home.activity.TopFansActivity;

import i2.o.t;

public final class TopFansStateObserver<T> implements t {

	public final TopFansActivity activity;

	public TopFansStateObserver(TopFansActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(Object o) {
		// Every state, null included, goes to the adapter, which must already exist.
		NetworkState networkState = (NetworkState) o;
		activity.adapter.setNetworkState(networkState);
	}
}
