package app.legion.badge.listener;

import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity;
import com.dravavel.whalelivestream.network.response.FanBadgeInfoCover;

import i2.o.t;

/**
 * Keeps the activity's faqUrl in step with the latest badge cover.
 */
public final class CoverObserver<T> implements t {
    public final LegionFanBadgeActivity activity;

    public CoverObserver(LegionFanBadgeActivity legionFanBadgeActivity) {
        this.activity = legionFanBadgeActivity;
    }

    @Override
    public void a(Object o) {
        FanBadgeInfoCover fanBadgeInfoCover = (FanBadgeInfoCover) o;
        // A null cover leaves the previously stored faqUrl in place.
        if (fanBadgeInfoCover != null) {
            this.activity.faqUrl = fanBadgeInfoCover.getRedirectUrl();
        }
    }
}
