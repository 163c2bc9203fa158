/*
 * Turns each connection status posted to a LiveData into changes on the host DialogHelper's
 * loading UI. Ordinals 0 to 5 show page loading, stop the swipe-refresh spinner and report success
 * or failure, stop the spinner alone, or show or dismiss a blocking progress dialog. After the UI
 * step, the optional callback receives the same status, so a screen can add its own handling
 * without replacing this one.
 */
package app.live.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.whalemediamy.whalelive.R;

public final class ConnectionStatusObserver<T> implements androidx.lifecycle.Observer {
  public final DialogHelper fragment;
  public final kotlin.jvm.functions.Function1 callback;

  @Override
  public void onChanged(Object t) {
    ConnectionStatus it = (ConnectionStatus)t;
    if (it != null) {
      // Branches on the enum's declaration position, so reordering ConnectionStatus constants
      // changes which branch runs; ordinals above 5 change no UI.
      switch (it.ordinal()) {
        case 0:
          this.fragment.showPageLoading(true);
          break;
        case 1:
          // The lookup may return null when the layout has no swipe-refresh view, in which case
          // only the load result is reported.
          SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.fragment._$_findCachedViewById(R.id.swipeRefreshLayout);
          if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
          }

          // Ordinal 1 passes true and ordinal 2 passes false to onLoadFinished; ordinal 3 only
          // stops the spinner.
          this.fragment.onLoadFinished(true);
          break;
        case 2:
          refreshLayout = (SwipeRefreshLayout)this.fragment._$_findCachedViewById(R.id.swipeRefreshLayout);
          if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
          }

          this.fragment.onLoadFinished(false);
          break;
        case 3:
          refreshLayout = (SwipeRefreshLayout)this.fragment._$_findCachedViewById(R.id.swipeRefreshLayout);
          if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
          }
          break;
        case 4:
          DialogHelper helper = this.fragment;
          String loadingText = helper.getString(R.string.loading);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingText, "getString(R.string.loading)");
          helper.showProgressDialog(loadingText, false);
          break;
        case 5:
          this.fragment.dismissProgressDialog();
      }
    }

    kotlin.jvm.functions.Function1 callback = this.callback;
    if (callback != null) {
      // Runs even when the status was null, so a null value with a callback set throws here
      // instead of being forwarded.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
      callback.invoke(it);
    }

  }

  public ConnectionStatusObserver(DialogHelper fragment, kotlin.jvm.functions.Function1 callback) {
    this.fragment = fragment;
    this.callback = callback;
  }

}
