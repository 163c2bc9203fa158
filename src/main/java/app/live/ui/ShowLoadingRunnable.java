/*
 * LoadingFragment.showLoading runs this on the UI thread. With true it shows the loading container
 * and spinner and hides the retry and no-data panels; with false it does nothing.
 */
package app.live.ui;

import android.view.View;

import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowLoadingRunnable implements Runnable {
    public final boolean visible;

    public final View view;

    public ShowLoadingRunnable(boolean z, View view2) {
        this.visible = z;
        this.view = view2;
    }

    @Override
    public final void run() {
        // full_page_no_data_layout is not touched, so a full-page empty state shown earlier stays
        // visible alongside the spinner. ShowLoadingPageRunnable hides that panel as well.
        if (this.visible) {
            View loadingLayout = this.view.findViewById(R.id.loading_layout);
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "v.findViewById<View>(R.id.loading_layout)");
            loadingLayout.setVisibility(View.VISIBLE);
            View loading = this.view.findViewById(R.id.loading);
            Intrinsics.checkNotNullExpressionValue(loading, "v.findViewById<View>(R.id.loading)");
            loading.setVisibility(View.VISIBLE);
            View retryLayout = this.view.findViewById(R.id.retry_layout);
            Intrinsics.checkNotNullExpressionValue(retryLayout, "v.findViewById<View>(R.id.retry_layout)");
            retryLayout.setVisibility(View.GONE);
            View noDataLayout = this.view.findViewById(R.id.no_data_layout);
            Intrinsics.checkNotNullExpressionValue(noDataLayout, "v.findViewById<View>(R.id.no_data_layout)");
            noDataLayout.setVisibility(View.GONE);
        }
    }
}
