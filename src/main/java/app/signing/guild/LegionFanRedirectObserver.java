package app.signing.guild;

import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanActivity;
import com.dravavel.whalelivestream.network.response.FanBadgeInfoCover;

/**
 * Helper class for the <code>LegionFanActivity</code> that changes its <code>redirectUrl</code> when
 * <code>FanBadgeInfoCover</code> is not null
 */
public final class LegionFanRedirectObserver<T> implements androidx.lifecycle.Observer {
    public final LegionFanActivity activity;

    /**
     * Constructor for <code>LegionFanRedirectObserver</code> class
     *
     * @param activity activity that contains data namely <code>LegionFanActivity</code>
     */
    public LegionFanRedirectObserver(LegionFanActivity activity) {
        this.activity = activity;
    }

    /**
     * When the received <code>FanBadgeInfoCover</code> is not null, this method changes the <code>redirectUrl</code> variable
     *
     * @param t the observed <code>FanBadgeInfoCover</code>
     */
    @Override
    public void onChanged(Object t) {
        // The value must be a FanBadgeInfoCover or null; any other type fails this cast.
        FanBadgeInfoCover content = (FanBadgeInfoCover) t;
        // A null value keeps the previous redirectUrl rather than clearing it, so the last known
        // link stays in place.
        if (content != null) {
            activity.redirectUrl = content.getRedirectUrl();
        }
    }
}
