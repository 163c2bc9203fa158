package app.garnero.data;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.network.response.GetGarneRoCover;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for the mission cover. The cover is always delivered; the status is settled to SUCCESS
 * unless the screen was opened from the VJ center and a mission already exists, in which case the
 * screen moves on to the mission detail and keeps its loading state.
 */
public final class CoverResultHandler extends Lambda<Unit> implements Function1<GetGarneRoCover, Unit> {
    public final MissionCoverRepository repository;

    public final OpenType openType;

    public final MutableLiveData<GetGarneRoCover> liveData;

    public CoverResultHandler(MissionCoverRepository repository, OpenType openType, MutableLiveData<GetGarneRoCover> liveData) {
        super(1);
        this.repository = repository;
        this.openType = openType;
        this.liveData = liveData;
    }

    @Override
    public Unit invoke(GetGarneRoCover it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (openType != OpenType.VJCENTER || it.getGarneRo() == null) {
            repository.connectionStatus.setValue(ConnectionStatus.SUCCESS);
        }
        liveData.setValue(it);
        return Unit.INSTANCE;
    }
}
