/*
 * Shows a screen's retry panel with a retry button and, optionally, a close button. Nothing
 * happens unless showRetry is true; then the spinner and both no-data panels are hidden and the
 * retry panel is shown inside the loading container. The close button appears only when closeFlag
 * is exactly TRUE. Both buttons get handlers built around this runnable, the retry one throttled.
 */
package app.live.ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;

import com.whalemediamy.whalelive.R;

import unnamed.ActionClickListener;
import unnamed.ThrottledClickHandler;

public final class RetryStateRunnable implements Runnable {
  public final DialogHelper fragment;
  /**
   * When false, run changes no views and attaches no listeners.
   */
  public final boolean showRetry;
  /**
   * Nullable; null and FALSE both hide the close button.
   */
  public final Boolean closeFlag;
  public final RetryCallback viewModel;

  public RetryStateRunnable(DialogHelper fragment, boolean showRetry,
                            Boolean closeFlag, RetryCallback viewModel) {
    this.fragment = fragment;
    this.showRetry = showRetry;
    this.closeFlag = closeFlag;
    this.viewModel = viewModel;
  }

  @Override
  public final void run() {
    if (this.showRetry) {
      NestedScrollView loadingLayout = (NestedScrollView)this.fragment._$_findCachedViewById(R.id.loading_layout);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingLayout, "loading_layout");
      loadingLayout.setVisibility(0);
      ProgressBar loading = (ProgressBar)this.fragment._$_findCachedViewById(R.id.loading);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "loading");
      // The progress bar is hidden even though the outer loading container is shown.
      loading.setVisibility(8);
      LinearLayout noDataLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.no_data_layout);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noDataLayout, "no_data_layout");
      noDataLayout.setVisibility(8);
      LinearLayout fullPageNoDataLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.full_page_no_data_layout);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fullPageNoDataLayout, "full_page_no_data_layout");
      fullPageNoDataLayout.setVisibility(8);
      LinearLayout retryLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.retry_layout);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryLayout, "retry_layout");
      // Retry panel is the only inner panel left visible.
      retryLayout.setVisibility(0);
      TextView closeButton = (TextView)this.fragment._$_findCachedViewById(R.id.closeBtn);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeButton, "closeBtn");
      int visibility;
      // areEqual compares with equals and accepts null, so a null flag takes the hiding branch
      // without unboxing.
      if (kotlin.jvm.internal.Intrinsics.areEqual(this.closeFlag, Boolean.TRUE)) {
        ((TextView)this.fragment._$_findCachedViewById(R.id.closeBtn)).setOnClickListener(new ActionClickListener(0, this));
        visibility = 0;
      } else {
        visibility = 8;
      }

      closeButton.setVisibility(visibility);
      AppCompatButton retryButton = (AppCompatButton)this.fragment._$_findCachedViewById(R.id.retry_btn);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryButton, "retry_btn");
      // Wired on every shown state, replacing any earlier retry listener with one holding this
      // runnable.
      AppUtils.setOnThrottledClickListener(retryButton, new ThrottledClickHandler(2, this));
    }

  }

}
