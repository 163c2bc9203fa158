/*
 * Retry callback with the same behaviour as ViewerCloseListener. It reaches the activity through
 * the OwnerRef and calls refresh on its adapter, skipping the call when the adapter is null.
 */
package app.legion.badge.listener;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.RetryCallback;
import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity.OwnerRef;

public final class ViewerDismissListener implements RetryCallback {
    public final OwnerRef owner;

    public ViewerDismissListener(OwnerRef ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public void onRetry() {
        PagedAdapter pagedAdapter = this.owner.activity.adapter;
        if (pagedAdapter != null) {
            pagedAdapter.refresh();
        }
    }
}
