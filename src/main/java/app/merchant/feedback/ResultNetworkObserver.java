package app.merchant.feedback;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantResultActivity;

import l2.b.a.n.paging.PagedAdapter;
import i2.o.t;

/**
 * Forwards every network state, including null, to the paged adapter.
 */
public final class ResultNetworkObserver<T> implements t {
    public final MerchantResultActivity activity;

    public ResultNetworkObserver(MerchantResultActivity merchantResultActivity) {
        this.activity = merchantResultActivity;
    }

    @Override
    public final void a(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        PagedAdapter pagedAdapter = this.activity.adapter;
        // The state is dropped while no adapter exists.
        if (pagedAdapter != null) {
            pagedAdapter.setNetworkState(networkState);
        }
    }
}
