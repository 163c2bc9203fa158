/*
 * With a true flag, puts a page into its loading state: the loading container and spinner become
 * visible, and the retry, no-data and full-page no-data panels are hidden. A false flag leaves
 * every view as it was, so hiding the loading state takes another runnable, such as
 * ToggleLoadingRunnable.
 */
package app.live.ui;

import android.view.View;

import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowLoadingPageRunnable implements Runnable {
    public final boolean visible;

    public final View view;

    public ShowLoadingPageRunnable(boolean z, View view2) {
        this.visible = z;
        this.view = view2;
    }

    @Override
    public final void run() {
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
            // Also hiding the full-page no-data panel is what sets this apart from
            // ShowLoadingRunnable, so the root must contain that id too.
            View fullPageNoDataLayout = this.view.findViewById(R.id.full_page_no_data_layout);
            Intrinsics.checkNotNullExpressionValue(fullPageNoDataLayout, "v.findViewById<View>(R.i…full_page_no_data_layout)");
            fullPageNoDataLayout.setVisibility(View.GONE);
        }
    }
}
