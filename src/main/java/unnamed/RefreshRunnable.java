package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.ui.HomeLiveFragment;

import com.whalemediamy.whalelive.R;

/**
 * Starts a pull-to-refresh on the home live fragment from code: both kinds show the swipe refresh
 * spinner and then call the fragment's refresh listener directly.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
        case 0:
        {
            final HomeLiveFragment fragment = (HomeLiveFragment) target;
            // The layout is looked up through the fragment's view cache, so the fragment's view
            // must exist when this runs.
            final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragment.findCachedView(R.id.swipeRefreshLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
            // setRefreshing(true) only shows the spinner and does not notify the listener, so
            // onRefresh is called by hand to load the data.
            swipeRefreshLayout.setRefreshing(true);
            fragment.refreshListener.onRefresh();
            return;
        }
        case 1:
        {
            final HomeLiveFragment fragment = (HomeLiveFragment) target;
            final SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) fragment.findCachedView(R.id.swipeRefreshLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "swipeRefreshLayout");
            swipeRefreshLayout2.setRefreshing(true);
            fragment.refreshListener.onRefresh();
            return;
        }
        default:
            // Other kinds throw a NullPointerException.
            throw null;
        }
    }

    public RefreshRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
