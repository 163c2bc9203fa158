package unnamed;

import app.following.BannerViewModel;
import app.following.HomeViewModel;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.BannerCategoryCover;

import java.util.Collection;

/**
 * Success callback for banner categories. Id 0 updates BannerViewModel and id 1 updates
 * HomeViewModel; other ids throw a NullPointerException.
 */
public final class BannerCategoryHandler extends p2.r.c.j implements p2.r.b.l<BannerCategoryCover, p2.l> {
    public final int id;
    public final Object viewModel;
    public final Object liveData;

    public BannerCategoryHandler(int i, Object obj, Object obj2) {
        super(1);
        this.id = i;
        this.viewModel = obj;
        this.liveData = obj2;
    }

    @Override
    public final p2.l invoke(BannerCategoryCover bannerCategoryCover) {
        int i = this.id;
        if (i == 0) {
            BannerCategoryCover bannerCategoryCover2 = bannerCategoryCover;
            p2.r.c.i.e(bannerCategoryCover2, "it");
            Collection data = bannerCategoryCover2.getData();
            // A null data list leaves isEmpty null, and such a response ends in an exception
            // before any status or data is published.
            Boolean isEmpty = data == null ? null : Boolean.valueOf(data.isEmpty());
            p2.r.c.i.c(isEmpty);
            // An empty list still counts as a result: the status becomes EMPTY, and the cover is
            // handed to liveData just like a non-empty one.
            if (isEmpty) {
                ((BannerViewModel) this.viewModel).status.g(ConnectionStatus.EMPTY);
            } else {
                ((BannerViewModel) this.viewModel).status.g(ConnectionStatus.SUCCESS);
            }
            ((i2.o.s) this.liveData).g(bannerCategoryCover2);
            return p2.l.a;
        } else if (i != 1) {
            throw null;
        } else {
            BannerCategoryCover bannerCategoryCover3 = bannerCategoryCover;
            p2.r.c.i.e(bannerCategoryCover3, "it");
            Collection data2 = bannerCategoryCover3.getData();
            Boolean isEmpty2 = data2 == null ? null : Boolean.valueOf(data2.isEmpty());
            p2.r.c.i.c(isEmpty2);
            if (isEmpty2) {
                ((HomeViewModel) this.viewModel).status.g(ConnectionStatus.EMPTY);
            } else {
                ((HomeViewModel) this.viewModel).status.g(ConnectionStatus.SUCCESS);
            }
            ((i2.o.s) this.liveData).g(bannerCategoryCover3);
            return p2.l.a;
        }
    }
}
