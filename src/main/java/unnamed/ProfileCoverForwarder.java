/*
 * Hands each received ProfileCover to the MutableLiveData in data, whichever of the two switch
 * indexes is set.
 */
package unnamed;

import com.dravavel.whalelivestream.network.response.ProfileCover;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileCoverForwarder extends Lambda<Unit> implements Function1<ProfileCover, Unit> {
    public final int switchIndex;
    public final Object data;

    public ProfileCoverForwarder(int switchIndex, Object object) {
        super(1);
        this.switchIndex = switchIndex;
        this.data = object;
    }

    @Override
    public final Unit invoke(ProfileCover it) {
        switch (this.switchIndex) {
            case 0: {
                ((MutableLiveData) this.data).postValue(it);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MutableLiveData) this.data).postValue(it);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
