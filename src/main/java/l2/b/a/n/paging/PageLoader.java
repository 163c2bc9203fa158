/*
 * Source of pages: one call loads the first page, the other the next page, and each reports
 * through the given PageCallback.
 */
package l2.b.a.n.paging;

public interface PageLoader<T> {

    void onZeroItemsLoaded(final PageCallback<T> callback);

    void onItemAtEndLoaded(final PageCallback<T> callback);
}
