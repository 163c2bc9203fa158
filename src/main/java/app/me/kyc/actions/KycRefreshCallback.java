/*
 * Retry action for the KYC connection dialog. It reloads the profile on the activity held by the
 * KycConnectionHandler that created it.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.KYCActivity;

import app.ui.callback.RetryCallback;

public final class KycRefreshCallback implements RetryCallback {
   public final KycConnectionHandler owner;

   public KycRefreshCallback(KycConnectionHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onRetry() {
      KYCActivity activity = this.owner.activity;
      int defaultIndex = KYCActivity.DEFAULT_INDEX;
      activity.loadProfile();
   }
}
