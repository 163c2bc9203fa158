/*
 * Runnable that LiveListFragment posts for connection-status ordinal 0. With visible true, it
 * shows the loading overlay and its spinner and hides the retry, no-data and full-page no-data
 * layouts. With visible false, it changes nothing.
 */
package app.live.ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.whalemediamy.whalelive.R;

public final class LoadingStateTask implements Runnable {
   public final LiveListFragment fragment;
   public final boolean visible;

   public LoadingStateTask(LiveListFragment fragment, boolean visible) {
      this.fragment = fragment;
      this.visible = visible;
   }

   public final void run() {
      // Each lookup goes through the fragment's cache. It returns null once the view is gone, and
      // the cast view would then throw here.
      if (this.visible) {
         NestedScrollView loading_layout = (NestedScrollView)this.fragment.findCachedView(R.id.loading_layout);
         loading_layout.setVisibility(0);
         ProgressBar loading = (ProgressBar)this.fragment.findCachedView(R.id.loading);
         loading.setVisibility(0);
         LinearLayout retryLayout = (LinearLayout)this.fragment.findCachedView(R.id.retry_layout);
         retryLayout.setVisibility(8);
         LinearLayout noDataLayout = (LinearLayout)this.fragment.findCachedView(R.id.no_data_layout);
         noDataLayout.setVisibility(8);
         LinearLayout fullPageNoDataLayout = (LinearLayout)this.fragment.findCachedView(R.id.full_page_no_data_layout);
         fullPageNoDataLayout.setVisibility(8);
      }

   }
}
