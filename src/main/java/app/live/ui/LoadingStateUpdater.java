/*
 * Runnable that switches a LiveListFragment into its retry state when showRetry is true. The
 * loading container and retry layout are shown while the spinner and both empty-data layouts are
 * hidden. The close button is shown only on request, and retry clicks are wired to a throttled
 * handler.
 */
package app.live.ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionClickListener;
import unnamed.ThrottledClickHandler;

public final class LoadingStateUpdater implements Runnable {
    public final boolean $showRetry;
    public final Boolean $closeVisible;
    public final RetryCallback $retryCallback;
    public final LiveListFragment this$0;

    public LoadingStateUpdater(LiveListFragment liveListFragment, boolean showRetry, Boolean bool, RetryCallback retryCallback) {
        this.this$0 = liveListFragment;
        this.$showRetry = showRetry;
        this.$closeVisible = bool;
        this.$retryCallback = retryCallback;
    }

    @Override
    public final void run() {
        // With showRetry false the run does nothing and every view keeps its state.
        if (this.$showRetry) {
            NestedScrollView nestedScrollView = (NestedScrollView) this.this$0.findCachedView(R.id.loading_layout);
            // Lookups go through the fragment's view cache; a missing view fails this not-null
            // check with an exception, so the run needs the fragment's view to exist.
            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "loading_layout");
            nestedScrollView.setVisibility(0);
            ProgressBar progressBar = (ProgressBar) this.this$0.findCachedView(R.id.loading);
            Intrinsics.checkNotNullExpressionValue(progressBar, "loading");
            progressBar.setVisibility(8);
            LinearLayout linearLayout = (LinearLayout) this.this$0.findCachedView(R.id.no_data_layout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "no_data_layout");
            linearLayout.setVisibility(8);
            LinearLayout linearLayout2 = (LinearLayout) this.this$0.findCachedView(R.id.full_page_no_data_layout);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "full_page_no_data_layout");
            linearLayout2.setVisibility(8);
            LinearLayout linearLayout3 = (LinearLayout) this.this$0.findCachedView(R.id.retry_layout);
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "retry_layout");
            linearLayout3.setVisibility(0);
            TextView textView = (TextView) this.this$0.findCachedView(R.id.closeBtn);
            Intrinsics.checkNotNullExpressionValue(textView, "closeBtn");
            int i = 8;
            // The close button is made visible (0) and given a listener only when closeVisible is
            // exactly TRUE; null or FALSE keep it at 8 (GONE) with no new listener.
            if (Intrinsics.areEqual(this.$closeVisible, Boolean.TRUE)) {
                ((TextView) this.this$0.findCachedView(R.id.closeBtn)).setOnClickListener(new ActionClickListener(1, this));
                i = 0;
            }
            textView.setVisibility(i);
            AppCompatButton appCompatButton = (AppCompatButton) this.this$0.findCachedView(R.id.retry_btn);
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "retry_btn");
            // Retry clicks are throttled and routed to ThrottledClickHandler with code 9 and this
            // updater.
            AppUtils.setOnThrottledClickListener(appCompatButton, new ThrottledClickHandler(9, this));
        }
    }
}
