/*
 * Forwards each emitted network state, including null, to the results activity's paged adapter.
 */
package app.merchant.feedback;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantResultActivity;

import l2.b.a.n.paging.PagedAdapter;
import androidx.lifecycle.Observer;

public final class ResultNetworkObserver<T> implements Observer {
    public final MerchantResultActivity activity;

    public ResultNetworkObserver(MerchantResultActivity merchantResultActivity) {
        this.activity = merchantResultActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        PagedAdapter pagedAdapter = this.activity.adapter;
        // States emitted before the adapter exists are dropped, not queued; the adapter only sees
        // states emitted after it is set.
        if (pagedAdapter != null) {
            pagedAdapter.setNetworkState(networkState);
        }
    }
}
