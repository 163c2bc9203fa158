/*
 * Loads the next page of a SimplePagedAdapter once a NestedScrollView reaches its very bottom. It
 * compares the bottom of the view's last child with the visible bottom edge. It requests a page
 * only when the gap is exactly zero and hasMore is set, and it clears hasMore first so repeated
 * scroll events start no second request.
 */
package l2.b.a.n.paging;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SimplePagedAdapter adapter;
    public final NestedScrollView scrollView;

    public ScrollListener(SimplePagedAdapter adapter, NestedScrollView scrollView) {
        this.adapter = adapter;
        this.scrollView = scrollView;
    }

    @Override
    public final void onScrollChanged() {
        try {
            View view = this.scrollView.getChildAt(this.scrollView.getChildCount() - 1);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            // For example, a child bottom of 2000, a height of 800 and scrollY 1200 give 0 and
            // trigger a load; scrollY 1199 leaves a gap of 1 and does not.
            if (view.getBottom() - (this.scrollView.getHeight() + this.scrollView.getScrollY()) == 0 && this.adapter.hasMore) {
                this.adapter.hasMore = false;
                PageLoader pageLoader = this.adapter.loader;
                if (pageLoader != null) {
                    pageLoader.onItemAtEndLoaded(this.adapter.pageCallback);
                }
            }
        } catch (Exception e) {
            // With no children, getChildAt(-1) yields null and the null check throws; that and any
            // other exception is only printed.
            e.printStackTrace();
        }
    }
}
