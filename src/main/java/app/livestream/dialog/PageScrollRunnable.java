package app.livestream.dialog;

import java.util.ArrayList;

import app.livestream.adapter.VjConnectAdapter;
import p2.r.c.m;

public final class PageScrollRunnable implements Runnable {

    @Override
    public final void run() {
        // Copies field a of value into the adapter's requesting flag. Nothing happens when the
        // list has no adapter.
        VjConnectAdapter adapter = owner.listAdapter;
        if (adapter != null) {
            adapter.requesting = value.a;
        }
        if (adapter != null) {
            adapter.a_3.b();
        }
    }

    public PageScrollRunnable(m value, VjConnectListFragment vjConnectListFragment, ArrayList arrayList) {
        this.value = value;
        this.owner = vjConnectListFragment;
    }

    public final VjConnectListFragment owner;

    public final m value;
}
