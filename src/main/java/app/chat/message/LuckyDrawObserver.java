/*
 * Observer for lucky-draw cover data. For each non-null value it shows the cover's message as a
 * toast when that message has text. It then sets up the lucky draw on the owner's list fragment
 * with the cover's item and maximum quantity.
 */
package app.chat.message;

import com.dravavel.whalelivestream.network.response.LuckyDrawCover;

import app.live.ui.LiveListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LuckyDrawObserver<T> implements androidx.lifecycle.Observer {
    public final FragmentOwner owner;

    public LuckyDrawObserver(FragmentOwner fragmentOwner) {
        this.owner = fragmentOwner;
    }

    @Override
    public final void onChanged(Object t) {
        LuckyDrawCover luckyDrawCover = (LuckyDrawCover) t;
        // A null value is ignored entirely.
        if (luckyDrawCover != null) {
            CharSequence message = luckyDrawCover.getMessage();
            // obj is only a flag. It becomes non-null when the message is null or empty, and that
            // skips the toast. setupLuckyDraw runs in both cases.
            Object obj = null;
            if (message == null || message.length() == 0) {
                obj = 1;
            }
            if (obj == null) {
                LiveListFragment baseFragment = this.owner.fragment;
                String message2 = luckyDrawCover.getMessage();
                Intrinsics.checkNotNull(message2);
                baseFragment.showToast(message2);
            }
            this.owner.fragment.setupLuckyDraw(luckyDrawCover.getItem(), luckyDrawCover.getMaxQty());
        }
    }
}
