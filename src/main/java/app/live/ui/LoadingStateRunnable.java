/*
 * Sets the same screen panels as the empty-state runnable, without icon or text changes. Despite
 * its name it hides the progress bar and shows the full-page no-data panel, then attaches a
 * throttled click handler to the refresh button that holds this runnable.
 */
package app.live.ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;

import com.whalemediamy.whalelive.R;

import unnamed.ThrottledClickHandler;

public final class LoadingStateRunnable implements Runnable {
  public final DialogHelper fragment;
  /**
   * Stored so the click handler, which receives this runnable, can reach it.
   */
  public final RetryCallback viewModel;

  public LoadingStateRunnable(DialogHelper fragment, RetryCallback viewModel) {
    this.fragment = fragment;
    this.viewModel = viewModel;
  }

  @Override
  public final void run() {
    NestedScrollView loadingLayout = (NestedScrollView)this.fragment._$_findCachedViewById(R.id.loading_layout);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingLayout, "loading_layout");
    loadingLayout.setVisibility(0);
    ProgressBar loading = (ProgressBar)this.fragment._$_findCachedViewById(R.id.loading);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "loading");
    // The spinner is hidden, not shown; only the outer container becomes visible.
    loading.setVisibility(8);
    LinearLayout retryLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.retry_layout);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryLayout, "retry_layout");
    retryLayout.setVisibility(8);
    LinearLayout noDataLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.no_data_layout);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noDataLayout, "no_data_layout");
    noDataLayout.setVisibility(8);
    LinearLayout fullPageNoDataLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.full_page_no_data_layout);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fullPageNoDataLayout, "full_page_no_data_layout");
    // Shows the full-page no-data panel while the retry and inline no-data panels stay hidden.
    fullPageNoDataLayout.setVisibility(0);
    AppCompatButton refreshButton = (AppCompatButton)this.fragment._$_findCachedViewById(R.id.refreshBtn);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshButton, "refreshBtn");
    // The button's visibility is left unchanged, so it stays as the layout or an earlier runnable
    // set it.
    AppUtils.setOnThrottledClickListener(refreshButton, new ThrottledClickHandler(0, this));
  }
}
