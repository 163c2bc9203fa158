/*
 * Handles a loaded ProfileCover by posting SUCCESS to a repository's connection status and then
 * posting the cover itself to a MutableLiveData. The id picks the repository type: 0 casts to
 * PaymentRepository and 1 to EditProfileRepository.
 */
package unnamed;

import app.coin.callback.EditProfileRepository;
import app.coin.callback.PaymentRepository;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.ProfileCover;

public final class ProfileCoverSuccessHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ProfileCover, kotlin.Unit> {
    public final int id;
    /**
     * Cast on each call, so its runtime type must match id or invoke throws a ClassCastException.
     */
    public final Object repository;
    public final Object liveData;

    public ProfileCoverSuccessHandler(int i, Object obj, Object obj2) {
        super(1);
        this.id = i;
        this.repository = obj;
        this.liveData = obj2;
    }

    @Override
    public final kotlin.Unit invoke(ProfileCover profileCover) {
        int i = this.id;
        if (i == 0) {
            ProfileCover profileCover2 = profileCover;
            // The cover's contents are not inspected here, so any non-null cover counts as
            // success; a null one fails this check before anything is posted.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileCover2, "it");
            ((PaymentRepository) this.repository).connectionStatus.postValue(ConnectionStatus.SUCCESS);
            ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(profileCover2);
            return kotlin.Unit.INSTANCE;
        } else if (i != 1) {
            throw null;
        } else {
            ProfileCover profileCover3 = profileCover;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileCover3, "it");
            ((EditProfileRepository) this.repository).connectionStatus.postValue(ConnectionStatus.SUCCESS);
            ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(profileCover3);
            return kotlin.Unit.INSTANCE;
        }
    }
}
