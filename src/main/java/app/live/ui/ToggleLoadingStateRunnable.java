/*
 * Same view switch as ToggleLoadingRunnable, written with the View constants: the loading
 * container and no-data panel follow the flag, and the spinner and retry panel always end hidden.
 */
package app.live.ui;

import android.view.View;

import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleLoadingStateRunnable implements Runnable {
    public final boolean visible;

    public final View view;

    public ToggleLoadingStateRunnable(boolean z, View view2) {
        this.visible = z;
        this.view = view2;
    }

    @Override
    public final void run() {
        // Unlike the Show runnables, this acts for both flag values, so false takes the container
        // down. The full-page no-data panel is left as it is.
        View findViewById = this.view.findViewById(R.id.loading_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById<View>(R.id.loading_layout)");
        findViewById.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        View loading = this.view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loading, "v.findViewById<View>(R.id.loading)");
        loading.setVisibility(View.GONE);
        View retryLayout = this.view.findViewById(R.id.retry_layout);
        Intrinsics.checkNotNullExpressionValue(retryLayout, "v.findViewById<View>(R.id.retry_layout)");
        retryLayout.setVisibility(View.GONE);
        View findViewById4 = this.view.findViewById(R.id.no_data_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "v.findViewById<View>(R.id.no_data_layout)");
        findViewById4.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }
}
