/*
 * Reacts to a fetched BannerCategoryCover by setting a connection status on a view model and then
 * publishing the cover to a MutableLiveData. The id chosen at construction decides which view
 * model type viewModel is cast to: 0 for BannerViewModel and 1 for HomeViewModel. Apart from that
 * cast, both branches run the same steps. The status is posted before the data.
 */
package unnamed;

import app.following.BannerViewModel;
import app.following.HomeViewModel;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.BannerCategoryCover;

import java.util.Collection;

public final class BannerCategoryHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<BannerCategoryCover, kotlin.Unit> {
    /**
     * Selects the branch in invoke; 0 and 1 are handled, and any other value ends in a thrown
     * exception.
     */
    public final int id;
    /**
     * Held as Object and cast on each call, so it must be a BannerViewModel when id is 0 and a
     * HomeViewModel when id is 1.
     */
    public final Object viewModel;
    /**
     * Receives the cover once the status is posted; it is cast to androidx MutableLiveData on each
     * call.
     */
    public final Object liveData;

    public BannerCategoryHandler(int i, Object obj, Object obj2) {
        super(1);
        this.id = i;
        this.viewModel = obj;
        this.liveData = obj2;
    }

    @Override
    public final kotlin.Unit invoke(BannerCategoryCover bannerCategoryCover) {
        int i = this.id;
        if (i == 0) {
            BannerCategoryCover bannerCategoryCover2 = bannerCategoryCover;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerCategoryCover2, "it");
            Collection data = bannerCategoryCover2.getData();
            // A null data collection yields null here, which checkNotNull on the next line rejects
            // with an exception, so only a non-null list reaches the status choice.
            Boolean isEmpty = data == null ? null : Boolean.valueOf(data.isEmpty());
            kotlin.jvm.internal.Intrinsics.checkNotNull(isEmpty);
            // An empty list, such as zero banners, posts EMPTY, and one or more items posts
            // SUCCESS; the cover is published in both cases.
            if (isEmpty) {
                ((BannerViewModel) this.viewModel).connectionStatus.postValue(ConnectionStatus.EMPTY);
            } else {
                ((BannerViewModel) this.viewModel).connectionStatus.postValue(ConnectionStatus.SUCCESS);
            }
            ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(bannerCategoryCover2);
            return kotlin.Unit.INSTANCE;
        } else if (i != 1) {
            throw null;
        } else {
            BannerCategoryCover bannerCategoryCover3 = bannerCategoryCover;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerCategoryCover3, "it");
            Collection data2 = bannerCategoryCover3.getData();
            Boolean isEmpty2 = data2 == null ? null : Boolean.valueOf(data2.isEmpty());
            kotlin.jvm.internal.Intrinsics.checkNotNull(isEmpty2);
            if (isEmpty2) {
                ((HomeViewModel) this.viewModel).connectionStatus.postValue(ConnectionStatus.EMPTY);
            } else {
                ((HomeViewModel) this.viewModel).connectionStatus.postValue(ConnectionStatus.SUCCESS);
            }
            ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(bannerCategoryCover3);
            return kotlin.Unit.INSTANCE;
        }
    }
}
