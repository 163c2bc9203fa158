/*
 * Watches cover data for the fan-badge screen and copies its redirect URL into the activity's
 * faqUrl field; a null update is ignored, so any earlier URL stays in place.
 */
package app.legion.badge.listener;

import com.dravavel.whalelivestream.module.legion_badge.activity.LegionFanBadgeActivity;
import com.dravavel.whalelivestream.network.response.FanBadgeInfoCover;

import androidx.lifecycle.Observer;

public final class CoverObserver<T> implements Observer {
    public final LegionFanBadgeActivity activity;

    public CoverObserver(LegionFanBadgeActivity legionFanBadgeActivity) {
        this.activity = legionFanBadgeActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The cast expects the observed LiveData to emit only FanBadgeInfoCover; any other type
        // throws ClassCastException.
        FanBadgeInfoCover fanBadgeInfoCover = (FanBadgeInfoCover) o;
        if (fanBadgeInfoCover != null) {
            this.activity.faqUrl = fanBadgeInfoCover.getRedirectUrl();
        }
    }
}
