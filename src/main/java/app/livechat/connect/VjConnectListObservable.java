package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.ArrayList;

import p2.r.c.Intrinsics;

/**
 * Hands the held list, as given, to the observable it receives. The cast requires an n2.b.p.e.b.b,
 * or it throws.
 */
public final class VjConnectListObservable<T> implements n2.b.d<ArrayList<VjConnect>> {
    public final ArrayList list;

    @Override
    public final void a(n2.b.c<ArrayList<VjConnect>> observable) {
        Intrinsics.e(observable, "observable");
        ArrayList list = this.list;
        ((n2.b.p.e.b.b) observable).c(list);
    }

    public VjConnectListObservable(ArrayList arrayList) {
        this.list = arrayList;
    }
}
