/*
 * RxJava ObservableOnSubscribe holding one list reference. Each subscription emits that same list
 * object once.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the held list, as given, to the observable it receives.
 */
public final class VjConnectListObservable<T> implements io.reactivex.ObservableOnSubscribe<ArrayList<VjConnect>> {
    public final ArrayList list;

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<ArrayList<VjConnect>> observable) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        ArrayList list = this.list;
        // No onComplete follows, so subscribers get a single item and stay subscribed until they
        // dispose.
        observable.onNext(list);
    }

    public VjConnectListObservable(ArrayList arrayList) {
        this.list = arrayList;
    }
}
