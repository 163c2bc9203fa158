package app.livestream.dialog;

import java.util.ArrayList;

import app.livestream.adapter.VjConnectAdapter;
import kotlin.jvm.internal.Ref;

public final class PageScrollRunnable implements Runnable {

    @Override
    public final void run() {
        // Copies field element of value into the adapter's requesting flag. Nothing happens when the
        // list has no adapter.
        VjConnectAdapter adapter = owner.listAdapter;
        if (adapter != null) {
            adapter.requesting = value.element;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public PageScrollRunnable(Ref.BooleanRef value, VjConnectListFragment vjConnectListFragment, ArrayList arrayList) {
        this.value = value;
        this.owner = vjConnectListFragment;
    }

    public final VjConnectListFragment owner;

    public final Ref.BooleanRef value;
}
