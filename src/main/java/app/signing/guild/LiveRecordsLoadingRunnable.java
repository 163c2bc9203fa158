/*
 * Switches the live records screen into its loading state: it shows the loading container and
 * progress bar and hides the retry layout, the reverse of LiveRecordsRetryRunnable. Each view
 * comes from findCachedViewById, and the Kotlin null check throws if a lookup returns null.
 */
package app.signing.guild;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.whalemediamy.whalelive.R;

public final class LiveRecordsLoadingRunnable implements Runnable {
    public final LiveRecordsActivity activity;

    public LiveRecordsLoadingRunnable(LiveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NestedScrollView loadingLayout = (NestedScrollView) activity.findCachedViewById(R.id.live_record_loading_layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingLayout, "live_record_loading_layout");
        // 0 is View.VISIBLE.
        loadingLayout.setVisibility(0);
        ProgressBar loading = (ProgressBar) activity.findCachedViewById(R.id.live_record_loading);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "live_record_loading");
        loading.setVisibility(0);
        LinearLayout retryLayout = (LinearLayout) activity.findCachedViewById(R.id.live_record_retry_layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryLayout, "live_record_retry_layout");
        // 8 is View.GONE, so the retry layout also stops taking up space while loading shows.
        retryLayout.setVisibility(8);
    }
}
