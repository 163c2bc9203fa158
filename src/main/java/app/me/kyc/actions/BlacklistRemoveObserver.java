/*
 * Handles the answer to removing a blacklist entry: deletes the row at the position captured at
 * construction from the activity's adapter, redraws the list and, once nothing is left, swaps in a
 * retry view.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;
import com.dravavel.whalelivestream.network.response.Transporter;

import java.util.Collection;

public final class BlacklistRemoveObserver<T> implements androidx.lifecycle.Observer<Transporter> {
    public final BlacklistManageActivity activity;
    public final int position;

    /**
     * Any emitted Transporter triggers the removal; its content is never inspected.
     */
    @Override
    public void onChanged(Transporter transporter) {
        BlacklistManageActivity blacklistManageActivity = this.activity;
        int i = BlacklistManageActivity.DEFAULT_VALUE;
        blacklistManageActivity.getAdapter().items.remove(this.position);
        this.activity.getAdapter().notifyDataSetChanged();
        Collection items = this.activity.getAdapter().items;
        // A null item collection counts as empty, just like a collection with no items.
        if (items == null || items.isEmpty()) {
            this.activity.showRetryView(new BlacklistEmptyRetryListener(this));
        }
    }

    public BlacklistRemoveObserver(BlacklistManageActivity blacklistManageActivity, int i) {
        this.activity = blacklistManageActivity;
        this.position = i;
    }
}
