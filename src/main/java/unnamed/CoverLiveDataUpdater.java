/*
 * Success callback that receives a ViewProfileCover, posts a connection status on the owner, and
 * forwards the cover to a MutableLiveData. branch selects the owner's type and which status to
 * post. Branches 0, 2 and 3 post DISMISS_PROGRESS_BAR on a FollowRepository, FollowingViewModel
 * and BannerViewModel. Branches 1 and 4 post SUCCESS on a FollowRepository and
 * NotificationViewModel. Both writes use postValue, so the callback can run off the main thread.
 */
package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import app.ranking.paging.FollowRepository;
import app.following.BannerViewModel;
import app.following.FollowingViewModel;
import app.following.NotificationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverLiveDataUpdater extends Lambda<Unit> implements Function1<ViewProfileCover, Unit> {

    public final int branch;
    public final Object liveData;
    public final Object owner;

    /**
     * The second argument becomes owner and the third becomes liveData; swapping them fails with
     * ClassCastException when the callback runs.
     */
    public CoverLiveDataUpdater(int i, Object obj, Object obj2) {
        super(1);
        this.branch = i;
        this.owner = obj;
        this.liveData = obj2;
    }

    @Override
    public final Unit invoke(ViewProfileCover obj) {
        switch (this.branch) {
            case 0:
                ViewProfileCover viewProfileCover = obj;
                // A null cover throws here, so no status or value is posted.
                Intrinsics.checkNotNullParameter(viewProfileCover, "it");
                ((FollowRepository) this.owner).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(viewProfileCover);
                return Unit.INSTANCE;
            case 1:
                ViewProfileCover viewProfileCover2 = obj;
                // Branch 1 shares the FollowRepository owner type with branch 0 and differs only
                // in posting SUCCESS rather than dismissing the progress bar.
                Intrinsics.checkNotNullParameter(viewProfileCover2, "it");
                ((FollowRepository) this.owner).connectionStatus.postValue(ConnectionStatus.SUCCESS);
                ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(viewProfileCover2);
                return Unit.INSTANCE;
            case 2:
                ViewProfileCover viewProfileCover3 = obj;
                Intrinsics.checkNotNullParameter(viewProfileCover3, "it");
                ((FollowingViewModel) this.owner).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(viewProfileCover3);
                return Unit.INSTANCE;
            case 3:
                ViewProfileCover viewProfileCover4 = obj;
                Intrinsics.checkNotNullParameter(viewProfileCover4, "it");
                ((BannerViewModel) this.owner).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
                ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(viewProfileCover4);
                return Unit.INSTANCE;
            case 4:
                ViewProfileCover viewProfileCover5 = obj;
                Intrinsics.checkNotNullParameter(viewProfileCover5, "it");
                ((NotificationViewModel) this.owner).connectionStatus.postValue(ConnectionStatus.SUCCESS);
                ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(viewProfileCover5);
                return Unit.INSTANCE;
            default:
                // Any branch outside 0 to 4 throws NullPointerException.
                throw null;
        }
    }

}
