/*
 * LoadingFragment.showFullPageNoData runs this on the UI thread to show the full-page empty state.
 * The loading container is visible; the spinner, retry panel and no-data panel are gone; the
 * full-page no-data panel is visible. The refresh button then gets a ThrottledClickHandler built
 * from the integer 3 and this runnable.
 */
package app.live.ui;

import android.view.View;

import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThrottledClickHandler;

public final class FullPageNoDataRunnable implements Runnable {
    public final View view;

    public final RetryCallback listener;

    public FullPageNoDataRunnable(View view, RetryCallback retryCallback) {
        this.view = view;
        this.listener = retryCallback;
    }

    @Override
    public final void run() {
        // Views are found under the passed root, not through the fragment's view cache, so the
        // root must contain every id below. A missing id throws NullPointerException at its
        // Intrinsics check.
        View loadingLayout = this.view.findViewById(R.id.loading_layout);
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "v.findViewById<View>(R.id.loading_layout)");
        loadingLayout.setVisibility(View.VISIBLE);
        View loading = this.view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loading, "v.findViewById<View>(R.id.loading)");
        loading.setVisibility(View.GONE);
        View retryLayout = this.view.findViewById(R.id.retry_layout);
        Intrinsics.checkNotNullExpressionValue(retryLayout, "v.findViewById<View>(R.id.retry_layout)");
        retryLayout.setVisibility(View.GONE);
        View noDataLayout = this.view.findViewById(R.id.no_data_layout);
        Intrinsics.checkNotNullExpressionValue(noDataLayout, "v.findViewById<View>(R.id.no_data_layout)");
        noDataLayout.setVisibility(View.GONE);
        View fullPageNoDataLayout = this.view.findViewById(R.id.full_page_no_data_layout);
        Intrinsics.checkNotNullExpressionValue(fullPageNoDataLayout, "v.findViewById<View>(R.i…full_page_no_data_layout)");
        fullPageNoDataLayout.setVisibility(View.VISIBLE);
        // Each run passes a new ThrottledClickHandler to AppUtils for the same button.
        View v = this.view.findViewById(R.id.refreshBtn);
        Intrinsics.checkNotNullExpressionValue(v, "v.findViewById<View>(R.id.refreshBtn)");
        AppUtils.setOnThrottledClickListener(v, new ThrottledClickHandler(3, this));
    }
}
