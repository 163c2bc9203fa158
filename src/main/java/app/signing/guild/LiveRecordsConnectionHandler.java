/*
 * Maps each connection status on the live records screen to a UI reaction. Whether the filter
 * options list has loaded decides between full-screen and overlay feedback. With no options yet,
 * loading and failure are shown as full-screen states posted to the UI thread, and retry reloads
 * the options. Once options exist, loading uses a progress dialog and failure uses a retry dialog
 * whose retry refreshes the records adapter. Statuses with other ordinals are ignored.
 */
package app.signing.guild;

import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.whalemediamy.whalelive.R;

import java.util.Collection;
import java.util.Objects;

import app.live.ui.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveRecordsConnectionHandler extends Lambda implements Function1 {
    public final LiveRecordsActivity activity;

    @Override
    public Object invoke(Object object) {
        ConnectionStatus status = (ConnectionStatus)object;
        Intrinsics.checkNotNullParameter(status, "it");
        switch (status.ordinal()) {
            case 3: {
                Collection options = this.activity.options;
                // nothing loaded yet: show the full-screen retry state instead of a dialog
                if (options == null || options.isEmpty()) {
                    LiveRecordsActivity liveRecordsActivity = this.activity;
                    LiveRecordsRefreshCallback callback = new LiveRecordsRefreshCallback(this);
                    Objects.requireNonNull(liveRecordsActivity);
                    // Posting through runOnUiThread keeps view changes on the main thread. An
                    // exception raised while posting is printed and otherwise swallowed, which
                    // leaves the screen unchanged.
                    try {
                        liveRecordsActivity.runOnUiThread(new LiveRecordsRetryRunnable(liveRecordsActivity, callback));
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    DialogHelper.showRetryDialog(this.activity, true, new LiveRecordsNetworkRetryCallback(this), null, 4, null);
                }
                break;
            }
            case 2: {
                // This status ends loading in every form. The full-screen loading layout is
                // hidden, a running swipe refresh is stopped if that view exists, and the progress
                // dialog is dismissed.
                FrameLayout loadingLayout = (NestedScrollView) this.activity.findCachedViewById(R.id.live_record_loading_layout);
                Intrinsics.checkNotNullExpressionValue(loadingLayout, "live_record_loading_layout");
                loadingLayout.setVisibility(8);
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.activity.findCachedViewById(R.id.swipeRefreshLayout);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                this.activity.dismissProgressDialog();
                break;
            }
            case 1: {
                // This status always uses the activity's retry view, whatever the state of the
                // options, and retrying refreshes the records adapter.
                this.activity.showRetryView(new LiveRecordsPresenterRetryCallback(this));
                break;
            }
            case 0: {
                Collection options = this.activity.options;
                boolean bl = options == null || options.isEmpty();
                LiveRecordsActivity liveRecordsActivity = this.activity;
                if (bl) {
                    Objects.requireNonNull(liveRecordsActivity);
                    try {
                        liveRecordsActivity.runOnUiThread(new LiveRecordsLoadingRunnable(liveRecordsActivity));
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                }
                // This line is reached only when options are already loaded, so the overlay dialog
                // keeps the current content visible.
                liveRecordsActivity.showProgressDialog(liveRecordsActivity.getString(R.string.loading), true);
            }
        }
        return Unit.INSTANCE;
    }

    public LiveRecordsConnectionHandler(LiveRecordsActivity liveRecordsActivity) {
        super(1);
        this.activity = liveRecordsActivity;
    }
}
