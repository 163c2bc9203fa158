/*
 * Retry callback that reaches MyLevelActivity through ref.this$0 and calls fetchProfileCover(true)
 * to load the profile cover again.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.MyLevelActivity;

import app.ui.callback.RetryCallback;

public final class MyLevelRefreshListener implements RetryCallback {
   public final MyLevelActivityRef ref;

   public MyLevelRefreshListener(MyLevelActivityRef ref) {
      this.ref = ref;
   }

   @Override
   public void onRetry() {
      MyLevelActivity activity = this.ref.this$0;
      activity.fetchProfileCover(true);
   }
}
