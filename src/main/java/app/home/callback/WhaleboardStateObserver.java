/*
 * Passes each NetworkState from a LiveData to the WhaleboardActivity's SimplePagedAdapter. If the
 * adapter has not been set yet, the update is dropped rather than kept for later.
 */
package app.home.callback;

import l2.b.a.n.paging.SimplePagedAdapter;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;

import androidx.lifecycle.Observer;

public final class WhaleboardStateObserver<T> implements Observer {

	public final WhaleboardActivity activity;

	public WhaleboardStateObserver(WhaleboardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onChanged(Object o) {
		NetworkState networkState = (NetworkState) o;
		SimplePagedAdapter adapter = activity.adapter;
		if (adapter != null) {
			adapter.setNetworkState(networkState);
		}
	}
}
