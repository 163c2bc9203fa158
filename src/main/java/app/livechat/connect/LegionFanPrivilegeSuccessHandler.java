/*
 * Kotlin success callback for a legion-fan privilege response. It marks the shared connection
 * status SUCCESS and posts the response unchanged to the caller's live data. Both updates use
 * postValue, so it may run on a background thread.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.LegionFanPrivilegeCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LegionFanPrivilegeSuccessHandler extends Lambda<Unit> implements Function1<LegionFanPrivilegeCover, Unit> {
    public final ConnectViewModelHolder viewModelHolder;
    public final androidx.lifecycle.MutableLiveData liveData;

    public LegionFanPrivilegeSuccessHandler(ConnectViewModelHolder connectViewModelHolder, androidx.lifecycle.MutableLiveData liveData) {
        super(1);
        this.viewModelHolder = connectViewModelHolder;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(LegionFanPrivilegeCover legionFanPrivilegeCover) {
        this.viewModelHolder.connectionStatus.postValue(ConnectionStatus.SUCCESS);
        this.liveData.postValue(legionFanPrivilegeCover);
        return Unit.INSTANCE;
    }
}
