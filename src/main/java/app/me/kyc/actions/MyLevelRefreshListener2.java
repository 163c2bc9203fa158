/*
 * Retry callback that behaves like MyLevelRefreshListener: it gets MyLevelActivity from ref.this$0
 * and calls fetchProfileCover(true) on it.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.MyLevelActivity;

import app.ui.callback.RetryCallback;

public final class MyLevelRefreshListener2 implements RetryCallback {
   public final MyLevelActivityRef ref;

   public MyLevelRefreshListener2(MyLevelActivityRef ref) {
      this.ref = ref;
   }

   @Override
   public void onRetry() {
      MyLevelActivity activity = this.ref.this$0;
      activity.fetchProfileCover(true);
   }
}
