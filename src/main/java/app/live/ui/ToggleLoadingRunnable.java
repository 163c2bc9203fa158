/*
 * LoadingFragment.setLoadingVisible runs this on the UI thread. It switches the shared loading
 * container and its no-data panel together, while the spinner and retry panel always end hidden.
 */
package app.live.ui;

import android.view.View;

import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleLoadingRunnable implements Runnable {
    public final boolean visible;
    public final View view;

    public ToggleLoadingRunnable(boolean visible, View view) {
        this.visible = visible;
        this.view = view;
    }

    @Override
    public final void run() {
        View findViewById = this.view.findViewById(R.id.loading_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById<View>(R.id.loading_layout)");
        // 0 and 8 are View.VISIBLE and View.GONE. True gives a visible container showing only the
        // no-data panel; false hides the container and the no-data panel.
        findViewById.setVisibility(this.visible ? 0 : 8);
        View loading = this.view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loading, "v.findViewById<View>(R.id.loading)");
        loading.setVisibility(View.GONE);
        View retryLayout = this.view.findViewById(R.id.retry_layout);
        Intrinsics.checkNotNullExpressionValue(retryLayout, "v.findViewById<View>(R.id.retry_layout)");
        retryLayout.setVisibility(View.GONE);
        View findViewById4 = this.view.findViewById(R.id.no_data_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById<View>(R.id.no_data_layout)");
        findViewById4.setVisibility(this.visible ? 0 : 8);
    }
}
