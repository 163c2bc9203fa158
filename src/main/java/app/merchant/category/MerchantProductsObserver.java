/*
 * Passes each NetworkState from the fragment's view model to the fragment's current adapter, and
 * drops the state when no adapter exists yet.
 */
package app.merchant.category;

import com.dravavel.whalelivestream.enumtype.NetworkState;

import androidx.lifecycle.Observer;

import l2.b.a.n.paging.PagedAdapter;

public final class MerchantProductsObserver<T> implements Observer {
    public final MerchantCategoryFragment fragment;

    public MerchantProductsObserver(MerchantCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        NetworkState state = (NetworkState)o;
        PagedAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            adapter.setNetworkState(state);
        }

    }
}
