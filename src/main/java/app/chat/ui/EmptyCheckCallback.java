/*
 * Retry action for a HomeLiveFragment. If the adapter is missing or holds no items, it calls
 * refreshData on the fragment. Otherwise it empties the adapter, drops its header and footer, and
 * asks it to refresh.
 */
package app.chat.ui;

import java.util.Collection;

import app.follows.adapter.HomeAdapter;
import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;

public final class EmptyCheckCallback implements RetryCallback {
    public final OwnerRef owner;

    public EmptyCheckCallback(OwnerRef owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        PagedAdapter pagedAdapter = this.owner.homeLiveFragment.adapter;
        Collection localObject;
        if (pagedAdapter != null) {
            localObject = pagedAdapter.items;
        } else {
            localObject = null;
        }
        boolean bool = true;
        // A null adapter counts the same as an empty one, so the retry goes to refreshData.
        if ((localObject != null) && (!localObject.isEmpty())) {
            bool = false;
        }
        if (bool) {
            HomeLiveFragment.refreshData(this.owner.homeLiveFragment);
        } else {
            HomeAdapter localHomeAdapter = this.owner.homeLiveFragment.adapter;
            if (localHomeAdapter != null) {
                localHomeAdapter.removeHeader();
                localHomeAdapter.removeFooter();
                // Items are cleared and the adapter is notified before refresh(), so the old rows
                // are gone before new ones load.
                localHomeAdapter.items.clear();
                localHomeAdapter.notifyDataSetChanged();
                localHomeAdapter.refresh();
            }
        }
    }
}
