/*
 * Sets the visibility of a dialog's loading, retry and no-data views as a Runnable, with
 * switchIndex choosing the mode and the boolean deciding what is shown. Index 0 puts the dialog
 * into a result state and index 1 into a loading state, and both find views through the
 * DialogHelper held in obj. Because it changes views, it has to run on the main thread.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.whalemediamy.whalelive.R;

import app.live.ui.DialogHelper;

public final class LoadingStateUpdater
implements Runnable {
    public final int switchIndex;
    public final Object obj;
    public final boolean data;

    public LoadingStateUpdater(int switchIndex, Object obj, boolean bl) {
        this.switchIndex = switchIndex;
        this.obj = obj;
        this.data = bl;
    }

    @Override
    public final void run() {
        switch (this.switchIndex) {
            case 0: {
                // The view is a NestedScrollView, which is a FrameLayout, so the wider type is
                // enough for setting visibility.
                FrameLayout loadingLayout = (NestedScrollView) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.loading_layout);
                // Visibility 0 is VISIBLE and 8 is GONE, so with data true the loading container
                // and the no-data message show, and with false every panel in this group is
                // hidden.
                loadingLayout.setVisibility(this.data ? 0 : 8);
                // The spinner is hidden whatever data holds.
                ProgressBar loading = (ProgressBar) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.loading);
                loading.setVisibility(8);
                LinearLayout linearLayout = (LinearLayout) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.retry_layout);
                linearLayout.setVisibility(8);
                linearLayout = (LinearLayout) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.no_data_layout);
                linearLayout.setVisibility(this.data ? 0 : 8);
                linearLayout = (LinearLayout) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.full_page_no_data_layout);
                linearLayout.setVisibility(8);
                return;
            }
            case 1: {
                // Shows the loading indicator only when requested
                if (this.data) {
                    FrameLayout loadingLayout = (NestedScrollView) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.loading_layout);
                    loadingLayout.setVisibility(0);
                    ProgressBar loading = (ProgressBar) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.loading);
                    loading.setVisibility(0);
                    // Retry and both no-data panels are hidden, so among these views only the
                    // container and the spinner remain in view.
                    LinearLayout linearLayout = (LinearLayout) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.retry_layout);
                    linearLayout.setVisibility(8);
                    linearLayout = (LinearLayout) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.no_data_layout);
                    linearLayout.setVisibility(8);
                    linearLayout = (LinearLayout) ((DialogHelper) this.obj)._$_findCachedViewById(R.id.full_page_no_data_layout);
                    linearLayout.setVisibility(8);
                }
                // With data false nothing is changed, so the views keep whatever state an earlier
                // call left.
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
