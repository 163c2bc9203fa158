/*
 * Switches a page to its full-page empty state. The shared loading container stays visible; its
 * spinner, retry panel and no-data panel are hidden; the full-page no-data panel is shown. The
 * refresh button then gets a throttled click handler tied to this runnable. It changes views
 * directly, so it has to run on the UI thread.
 */
package app.live.ui;

import android.view.View;

import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThrottledClickHandler;

public final class FullPageNoDataRefreshRunnable implements Runnable {

    public final View view;

    public final RetryCallback listener;

    public FullPageNoDataRefreshRunnable(View view, RetryCallback retryCallback) {
        this.view = view;
        this.listener = retryCallback;
    }

    @Override
    public final void run() {
        // Each lookup passes an Intrinsics check, so a layout missing any of these ids throws
        // NullPointerException before the later views are touched.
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
        View findViewById4 = this.view.findViewById(R.id.refreshBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById<View>(R.id.refreshBtn)");
        // Differs from FullPageNoDataRunnable only in the integer 5 handed to
        // ThrottledClickHandler.
        AppUtils.setOnThrottledClickListener(findViewById4, new ThrottledClickHandler(5, this));
    }
}
