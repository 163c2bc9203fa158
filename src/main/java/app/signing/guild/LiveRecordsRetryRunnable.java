/*
 * Switches the live records screen into its retry state: it shows the retry layout, hides the
 * progress bar and attaches a click handler to the retry button. run does not invoke the stored
 * RetryCallback itself. The handler receives this runnable, which holds both the activity and the
 * callback.
 */
package app.signing.guild;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.whalemediamy.whalelive.R;
import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;
import unnamed.ThrottledClickHandler;

public final class LiveRecordsRetryRunnable implements Runnable {
    public final LiveRecordsActivity activity;
    public final RetryCallback callback;

    public LiveRecordsRetryRunnable(LiveRecordsActivity activity, RetryCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LinearLayout retryLayout = (LinearLayout) activity.findCachedViewById(R.id.live_record_retry_layout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryLayout, "live_record_retry_layout");
        retryLayout.setVisibility(0);
        ProgressBar loading = (ProgressBar) activity.findCachedViewById(R.id.live_record_loading);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "live_record_loading");
        // GONE (8) rather than INVISIBLE, so the spinner leaves no gap. The loading container
        // shown by LiveRecordsLoadingRunnable is not touched here.
        loading.setVisibility(8);
        AppCompatButton retryButton = (AppCompatButton) activity.findCachedViewById(R.id.live_record_retry_btn);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryButton, "live_record_retry_btn");
        // The value 18 and this runnable are passed unchanged to ThrottledClickHandler, which is
        // attached to the button through AppUtils.
        AppUtils.setOnThrottledClickListener(retryButton, new ThrottledClickHandler(18, this));
    }
}
