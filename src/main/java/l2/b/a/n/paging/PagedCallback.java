/*
 * Applies a loaded page to a PagedAdapter. On a refresh it first drops every row except a header.
 * For a non-empty page it takes the footer off the end, appends the new rows and adds the footer
 * back, so the footer stays last. hasMore is then set from the result, which decides whether the
 * adapter may ask for another page.
 */
package l2.b.a.n.paging;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PagedCallback extends PageCallback {
    public final PagedAdapter adapter;

    public PagedCallback(PagedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageResult(List data, boolean complete) {
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty page stops paging; on a refresh it also empties the list (a header stays).
        if (this.adapter.refreshing) {
            if (this.adapter.hasHeader) {
                List subList =
                  this.adapter.items.subList(1, this.adapter.items.size());
                subList.clear();
            } else {
                this.adapter.items.clear();
            }
        }
        if (!data.isEmpty()) {
            int last = this.adapter.items.size() - 1;
            if (this.adapter.hasFooter && this.adapter.footer != null && last >= 0
                    && this.adapter.items.get(last) == this.adapter.footer) {
                this.adapter.items.remove(last);
            }
            this.adapter.items.addAll(data);
            if (this.adapter.hasFooter && this.adapter.footer != null) {
                this.adapter.items.add(this.adapter.footer);
            }
            this.adapter.refreshing = false;
            this.adapter.notifyDataSetChanged();
            // More pages are assumed when complete is true or the page holds at least 10 rows. For
            // example, 7 rows with complete false ends paging.
            if (complete || data.size() >= 10) {
                this.adapter.hasMore = true;
            } else {
                this.adapter.hasMore = false;
            }
        } else {
            if (this.adapter.refreshing) {
                this.adapter.refreshing = false;
                this.adapter.notifyDataSetChanged();
            }
            this.adapter.hasMore = false;
        }
    }
}
