/*
 * ObservableSource that, on each subscribe, pads the cover's audience list with placeholder
 * entries up to six and then emits the cover once and completes. Empty lists and lists that
 * already hold six or more pass through unchanged.
 */
package app.livechat.connect;

import com.dravavel.whalelivestream.network.response.GetPKAudienceListCover;
import com.dravavel.whalelivestream.network.response.PkAudience;

import java.util.ArrayList;

/** Pads a non-empty audience list to 6 slots with placeholder entries, then emits it. */
public final class PkAudienceListFiller<T> implements io.reactivex.ObservableSource<GetPKAudienceListCover> {
    public final GetPKAudienceListCover cover;

    public PkAudienceListFiller(GetPKAudienceListCover cover) {
        this.cover = cover;
    }

    @Override
    public final void subscribe(io.reactivex.Observer<? super GetPKAudienceListCover> obs) {
        // A null list counts as size 0 in this check.
        ArrayList<PkAudience> pkAudienceList = cover.getPkAudienceList();
        int emptySize = 0;
        if ((pkAudienceList != null ? pkAudienceList.size() : 0) < 6) {
            ArrayList<PkAudience> currentList = cover.getPkAudienceList();
            // An empty list is skipped and stays empty; a null list passes this test, but the add
            // below is skipped for it.
            if (currentList == null || currentList.size() != 0) {
                ArrayList<PkAudience> sizedList = cover.getPkAudienceList();
                // Example: 4 entries gives missing = 2; the loop adds two placeholders and the
                // list ends at six.
                int missing = 6 - (sizedList != null ? sizedList.size() : emptySize);
                int index = 1;
                if (1 <= missing) {
                    while (true) {
                        ArrayList<PkAudience> targetList = cover.getPkAudienceList();
                        if (targetList != null) {
                            // Adds to the list that getPkAudienceList returns, so the padding is
                            // part of the emitted cover; the placeholder is built from fixed
                            // values.
                            targetList.add(new PkAudience("", "", "", Double.valueOf(0.0), "-"));
                        }
                        // The check follows the add, so the body runs exactly missing times;
                        // missing is at least 1 here because the size was below six.
                        if (index == missing) {
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        // Emitted whether or not padding took place.
        obs.onNext(cover);
        obs.onComplete();
    }
}
