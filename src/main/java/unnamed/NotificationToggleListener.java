/*
 * Passes a switch's checked-state change on the notification settings screen to the activity, and
 * which picks the FOLLOWING or FOLLOWER setting. The activity's profileLoaded flag is shared state
 * for both switches. While that flag is false, a change only sets it to true and applies nothing.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dravavel.whalelivestream.enumtype.NotificationSettingsType;
import com.dravavel.whalelivestream.module.me.activity.NotificationActivity;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    // Selects the toggled setting: 0 following, 1 follower.
    public final int which;
    public final Object target;

    public NotificationToggleListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int which = this.which;
        if (which != 0) {
            if (which == 1) {
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                // Only once profileLoaded is true is the new checked state z forwarded to
                // applySettingChange. The first change after the flag is cleared is swallowed.
                if (notificationActivity.profileLoaded) {
                    NotificationActivity.applySettingChange(notificationActivity, NotificationSettingsType.FOLLOWER, z);
                } else {
                    notificationActivity.profileLoaded = true;
                }
            } else {
                throw null;
            }
        } else {
            NotificationActivity notificationActivity2 = (NotificationActivity) this.target;
            if (notificationActivity2.profileLoaded) {
                NotificationActivity.applySettingChange(notificationActivity2, NotificationSettingsType.FOLLOWING, z);
            } else {
                notificationActivity2.profileLoaded = true;
            }
        }
    }
}
