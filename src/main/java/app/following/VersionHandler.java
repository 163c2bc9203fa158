/*
 * Posts every version response to a LiveData with no filtering, unlike the gifts and check-in
 * handlers.
 */
package app.following;

import com.dravavel.whalelivestream.network.response.VersionCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VersionHandler extends Lambda<Unit> implements Function1<VersionCover, Unit> {
    public final androidx.lifecycle.MutableLiveData versionLiveData;

    @Override
    public Unit invoke(VersionCover versionCover) {
        // postValue lets this run off the main thread; if several values arrive quickly, observers
        // may see only the latest.
        this.versionLiveData.postValue(versionCover);
        return Unit.INSTANCE;
    }

    public VersionHandler(androidx.lifecycle.MutableLiveData versionLiveData) {
        super(1);
        this.versionLiveData = versionLiveData;
    }
}
