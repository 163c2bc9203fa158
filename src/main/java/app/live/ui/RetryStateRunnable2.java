/*
 * With a true flag, switches a page to its retry state. The loading container is visible, the
 * spinner and no-data panel are gone, and the retry panel is visible. The retry button then gets a
 * ThrottledClickHandler built from 6 and this runnable. A false flag changes nothing, and the
 * full-page no-data panel is never touched.
 */
package app.live.ui;

import android.view.View;

import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ThrottledClickHandler;

public final class RetryStateRunnable2 implements Runnable {
    public final boolean visible;
    public final View view;

    public final RetryCallback listener;

    public RetryStateRunnable2(boolean z, View view, RetryCallback retryCallback) {
        this.visible = z;
        this.view = view;
        this.listener = retryCallback;
    }

    @Override
    public final void run() {
        // Must run on the UI thread because it changes views. Every id must exist under the root,
        // or an Intrinsics check throws.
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
            // Differs from ShowRetryRunnable only in the integer 6 passed to the handler.
            View findViewById4 = view.findViewById(R.id.retry_btn);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById<View>(R.id.retry_btn)");
            AppUtils.setOnThrottledClickListener(findViewById4, new ThrottledClickHandler(6, this));
        }
    }
}
