package l2.b.a.n.paging;

import java.util.List;

public abstract class PageCallback<T> {
    /**
     * Default-argument bridge: when mask i has bit value 2 set, z is forced to false before the
     * call.
     */
    public static void onPageResultDefault(PageCallback pageCallback, List list, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        pageCallback.onPageResult(list, z);
    }

    public abstract void onPageResult(List<? extends T> list, boolean z);

    /**
     * The one-argument form callers use when z keeps its default, false.
     */
    public final void onPageResult(List<? extends T> list) {
        onPageResult(list, false);
    }
}
