package l2.b.a.n.paging;

import java.util.List;

import p2.r.c.i;

public final class ListCallback extends PageCallback {
    public final SimplePagedAdapter adapter;

    public ListCallback(SimplePagedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageResult( List data, boolean complete) {
        i.e(data, "data");
        // An empty page stops paging and keeps the current items.
        if (!data.isEmpty()) {
            // The first page after a refresh or an attach replaces the list. Later pages append.
            if (this.adapter.initialLoad) {
                this.adapter.items.clear();
            }

            this.adapter.items.addAll(data);

            this.adapter.initialLoad = false;

            this.adapter.a.b();

            this.adapter.hasMore = true;
        } else {
            this.adapter.hasMore = false;
        }
    }
}
