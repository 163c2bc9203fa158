/*
 * Passes each network state emitted for the guild detail list to the activity's adapter.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity;

import l2.b.a.n.paging.PagedAdapter;
import androidx.lifecycle.Observer;

public final class SigningGuildDetailStateObserver<T> implements Observer {
    public final SigningGuildDetailActivity activity;

    @Override
    public final void onChanged(Object object) {
        NetworkState networkState = (NetworkState)object;
        PagedAdapter pagedAdapter = this.activity.adapter;
        // A state that arrives before the adapter exists is dropped, since nothing here stores it
        // for later.
        if (pagedAdapter != null) {
            pagedAdapter.setNetworkState(networkState);
        }
    }

    public SigningGuildDetailStateObserver(SigningGuildDetailActivity signingGuildDetailActivity) {
        this.activity = signingGuildDetailActivity;
    }
}
