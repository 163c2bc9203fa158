/*
 * LoadingFragment.showRetry runs this on the UI thread. With true it shows the loading container
 * with the retry panel instead of the spinner, hides the no-data panel, and gives the retry button
 * a ThrottledClickHandler built from the integer 4 and this runnable. With false nothing changes.
 */
package app.live.ui;

import android.view.View;

import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThrottledClickHandler;

public final class ShowRetryRunnable implements Runnable {
    public final boolean visible;

    public final View view;

    public final RetryCallback listener;

    public ShowRetryRunnable(boolean z, View view2, RetryCallback retryCallback) {
        this.visible = z;
        this.view = view2;
        this.listener = retryCallback;
    }

    @Override
    public final void run() {
        // The full-page no-data panel is not changed here, so a state shown by
        // FullPageNoDataRunnable stays visible next to the retry panel.
        if (this.visible) {
            View loadingLayout = this.view.findViewById(R.id.loading_layout);
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "v.findViewById<View>(R.id.loading_layout)");
            loadingLayout.setVisibility(View.VISIBLE);
            View loading = this.view.findViewById(R.id.loading);
            Intrinsics.checkNotNullExpressionValue(loading, "v.findViewById<View>(R.id.loading)");
            loading.setVisibility(View.GONE);
            View retryLayout = this.view.findViewById(R.id.retry_layout);
            Intrinsics.checkNotNullExpressionValue(retryLayout, "v.findViewById<View>(R.id.retry_layout)");
            retryLayout.setVisibility(View.VISIBLE);
            View noDataLayout = this.view.findViewById(R.id.no_data_layout);
            Intrinsics.checkNotNullExpressionValue(noDataLayout, "v.findViewById<View>(R.id.no_data_layout)");
            noDataLayout.setVisibility(View.GONE);
            // Each true run hands a new handler to AppUtils for the same button.
            View findViewById4 = this.view.findViewById(R.id.retry_btn);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById<View>(R.id.retry_btn)");
            AppUtils.setOnThrottledClickListener(findViewById4, new ThrottledClickHandler(4, this));
        }
    }
}
