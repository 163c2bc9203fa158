/*
 * Switches a DialogHelper screen into its full-page empty state. The shared loading container
 * stays visible while the spinner, retry panel and inline no-data panel are hidden. The full-page
 * no-data panel is shown and filled from optional icon, title and description resources. The
 * refresh button appears only when a retry action was supplied, and its click goes through a
 * throttled handler built around this runnable.
 */
package app.live.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;

import com.whalemediamy.whalelive.R;

import unnamed.ThrottledClickHandler;

public final class EmptyStateRunnable implements Runnable {
  public final DialogHelper fragment;
  /**
   * Each of these three resource ids is optional; a null leaves that view showing whatever it
   * already held, from the layout or an earlier run.
   */
  public final Integer iconRes;
  public final Integer titleRes;
  public final Integer descRes;
  /**
   * Decides the refresh button: non-null wires a throttled click and shows it, null hides it.
   */
  public final RetryCallback retryAction;

  public EmptyStateRunnable(DialogHelper fragment, Integer iconRes,
                            Integer titleRes, Integer descRes, RetryCallback retryAction) {
    this.fragment = fragment;
    this.iconRes = iconRes;
    this.titleRes = titleRes;
    this.descRes = descRes;
    this.retryAction = retryAction;
  }

  @Override
  public final void run() {
    NestedScrollView loadingLayout = (NestedScrollView)this.fragment._$_findCachedViewById(R.id.loading_layout);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingLayout, "loading_layout");
    // Visibility values follow Android's View constants: 0 is VISIBLE and 8 is GONE.
    loadingLayout.setVisibility(0);
    ProgressBar loading = (ProgressBar)this.fragment._$_findCachedViewById(R.id.loading);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loading, "loading");
    loading.setVisibility(8);
    LinearLayout retryLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.retry_layout);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retryLayout, "retry_layout");
    retryLayout.setVisibility(8);
    LinearLayout noDataLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.no_data_layout);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noDataLayout, "no_data_layout");
    noDataLayout.setVisibility(8);
    LinearLayout fullPageNoDataLayout = (LinearLayout)this.fragment._$_findCachedViewById(R.id.full_page_no_data_layout);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fullPageNoDataLayout, "full_page_no_data_layout");
    fullPageNoDataLayout.setVisibility(0);
    // No null check on the view itself, so a layout without this id fails here once an icon is
    // given.
    if (this.iconRes != null) {
      ((ImageView)this.fragment._$_findCachedViewById(R.id.fullPageNoDataIcon)).setImageResource(this.iconRes);
    }

    if (this.titleRes != null) {
      ((TextView)this.fragment._$_findCachedViewById(R.id.fullPageNoDataTitle)).setText(this.titleRes.intValue());
    }

    if (this.descRes != null) {
      ((TextView)this.fragment._$_findCachedViewById(R.id.fullPageNoDataDesc)).setText(this.descRes.intValue());
    }

    AppCompatButton refreshButton = (AppCompatButton)this.fragment._$_findCachedViewById(R.id.refreshBtn);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshButton, "refreshBtn");
    int visibility;
    // The click handler receives this runnable, whose public fields include retryAction.
    if (this.retryAction != null) {
      AppCompatButton clickTarget = (AppCompatButton)this.fragment._$_findCachedViewById(R.id.refreshBtn);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clickTarget, "refreshBtn");
      AppUtils.setOnThrottledClickListener(clickTarget, new ThrottledClickHandler(1, this));
      visibility = 0;
    } else {
      // A hidden button keeps any listener set by an earlier run, but cannot be tapped.
      visibility = 8;
    }

    refreshButton.setVisibility(visibility);
  }

}
