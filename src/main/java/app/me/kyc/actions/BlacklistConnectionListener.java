/*
 * Maps a ConnectionStatus ordinal to a recovery UI for BlacklistManageActivity: ordinal 1 shows
 * the retry view and ordinal 3 the retry dialog, and both callbacks refresh the activity's adapter
 * to reload the list. Other ordinals, including 2, leave the screen as it is.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;

import app.live.ui.DialogHelper;

public final class BlacklistConnectionListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
   public final BlacklistManageActivity activity;

   public BlacklistConnectionListener(BlacklistManageActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final kotlin.Unit invoke(ConnectionStatus status) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "it");
      // Relies on enum order; adding or moving ConnectionStatus constants shifts these cases.
      switch(status.ordinal()) {
      case 1:
         this.activity.showRetryView(new BlacklistRetryListener(this));
         break;
      case 2:
      default:
         break;
      case 3:
         DialogHelper.showRetryDialog(this.activity, true, new BlacklistDismissListener(this), (String)null, 4, null);
      }

      return kotlin.Unit.INSTANCE;
   }
}
