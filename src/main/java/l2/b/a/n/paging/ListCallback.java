/*
 * Applies pages to a SimplePagedAdapter. A non-empty page is appended, or replaces the whole list
 * on the first load after creation or refresh, and reopens paging. An empty page stops further
 * loads until the next refresh.
 */
package l2.b.a.n.paging;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListCallback extends PageCallback {
    public final SimplePagedAdapter adapter;

    public ListCallback(SimplePagedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageResult( List data, boolean complete) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (!data.isEmpty()) {
            if (this.adapter.initialLoad) {
                this.adapter.items.clear();
            }

            this.adapter.items.addAll(data);

            this.adapter.initialLoad = false;

            this.adapter.notifyDataSetChanged();

            // hasMore must be set again here because ScrollListener clears it before each request.
            this.adapter.hasMore = true;
        } else {
            this.adapter.hasMore = false;
        }
    }
}
