/*
 * Handles the reply to a notification setting change made in NotificationActivity; type chooses
 * the setting by ordinal and enabled holds the requested value. A null Transporter sets the
 * matching switch to the opposite of enabled and clears profileLoaded. A reply updates the
 * matching flag on the activity's profileCover, saves that cover as JSON under KEY_PROFILE_COVER,
 * puts it in UserSession.cachedProfile and shows the reply message.
 */
package app.me.kyc.actions;

import androidx.appcompat.widget.SwitchCompat;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.NotificationSettingsType;
import com.dravavel.whalelivestream.module.me.activity.NotificationActivity;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.whalemediamy.whalelive.R;

import app.media.UserSession;
import app.ui.callback.AppUtils;

public final class NotificationSettingsObserver<T> implements androidx.lifecycle.Observer {
   public final NotificationActivity activity;
   public final NotificationSettingsType type;
   public final boolean enabled;

   public NotificationSettingsObserver(NotificationActivity activity, NotificationSettingsType type, boolean enabled) {
      this.activity = activity;
      this.type = type;
      this.enabled = enabled;
   }

   @Override
   public void onChanged(Object value) {
      Transporter transporter = (Transporter)value;
      boolean checked = true;
      SwitchCompat switchView;
      String switchName;
      // Example: with enabled true, ordinal 3 and no reply, followingSwitch ends unchecked;
      // ordinals other than 2 and 3 return without touching any switch.
      if(transporter == null) {
         // The request failed: put the switch back to its previous state
         this.activity.profileLoaded = false;
         switch(this.type.ordinal()) {
         case 2:
            switchView = (SwitchCompat)this.activity._$_findCachedViewById(R.id.peopleIFollowSwitch);
            switchName = "peopleIFollowSwitch";
            break;
         case 3:
            switchView = (SwitchCompat)this.activity._$_findCachedViewById(R.id.followingSwitch);
            switchName = "followingSwitch";
            break;
         default:
            return;
         }

         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchView, switchName);
         if(this.enabled) {
            checked = false;
         }

         switchView.setChecked(checked);
      } else {
         switch(this.type.ordinal()) {
         case 2: {
            ProfileCover cover = this.activity.profileCover;
            if(cover != null) {
               cover.setSendNotifFollower(this.enabled);
            }
            break;
         }
         case 3: {
            ProfileCover cover = this.activity.profileCover;
            if(cover != null) {
               cover.setSendNotifFollowing(this.enabled);
            }
            break;
         }
         default:
            break;
         }

         // Runs for every non-null reply, including ordinals other than 2 and 3 where no flag
         // changed, so the stored profile, the cached profile and the message are updated in all
         // of these cases.
         ProfileCover profileCover = this.activity.profileCover;
         AppUtils.saveString(MyApplication.getInstance(), "KEY_PROFILE_COVER", new com.google.gson.Gson().toJson(profileCover));
         UserSession.cachedProfile = profileCover;
         this.activity.showMessage(transporter.getMessage());
      }

   }
}
