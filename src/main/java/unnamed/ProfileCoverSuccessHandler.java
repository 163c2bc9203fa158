package unnamed;

import app.coin.callback.EditProfileRepository;
import app.coin.callback.PaymentRepository;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.ProfileCover;

/**
 * Success callback for a ProfileCover response. Id 0 serves PaymentRepository and id 1 serves
 * EditProfileRepository. The repository status is set to SUCCESS before the cover is handed to
 * liveData, and any other id throws a NullPointerException.
 */
public final class ProfileCoverSuccessHandler extends p2.r.c.j implements p2.r.b.l<ProfileCover, p2.l> {
    public final int id;
    public final Object repository;
    public final Object liveData;

    public ProfileCoverSuccessHandler(int i, Object obj, Object obj2) {
        super(1);
        this.id = i;
        this.repository = obj;
        this.liveData = obj2;
    }

    @Override
    public final p2.l invoke(ProfileCover profileCover) {
        int i = this.id;
        if (i == 0) {
            ProfileCover profileCover2 = profileCover;
            p2.r.c.i.e(profileCover2, "it");
            ((PaymentRepository) this.repository).status.g(ConnectionStatus.SUCCESS);
            ((i2.o.s) this.liveData).g(profileCover2);
            return p2.l.a;
        } else if (i != 1) {
            throw null;
        } else {
            ProfileCover profileCover3 = profileCover;
            p2.r.c.i.e(profileCover3, "it");
            ((EditProfileRepository) this.repository).status.g(ConnectionStatus.SUCCESS);
            ((i2.o.s) this.liveData).g(profileCover3);
            return p2.l.a;
        }
    }
}
