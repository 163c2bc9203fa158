/*
 * Reacts to connection status changes for the KYC screen by the status's ordinal. Depending on the
 * ordinal it shows a retry dialog that reloads the profile, posts a loading toast on the main
 * thread, or dismisses the progress dialog. Any other ordinal does nothing.
 */
package app.me.kyc.actions;

import android.os.Handler;
import android.os.Looper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.KYCActivity;
import com.whalemediamy.whalelive.R;

import app.live.ui.DialogHelper;
import app.live.ui.ToastRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KycConnectionHandler extends Lambda implements Function1 {
   public final KYCActivity activity;

   public KycConnectionHandler(KYCActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      ConnectionStatus status = (ConnectionStatus) value;
      Intrinsics.checkNotNullParameter(status, "it");
      // The cases match ordinal positions, so reordering the ConnectionStatus constants changes
      // which branch runs.
      switch(status.ordinal()) {
      case 3:
         DialogHelper.showRetryDialog(this.activity, true, new KycRefreshCallback(this), null, 4, null);
         break;
      case 4:
         // The toast is posted through a Handler on the main Looper, so it shows on the UI thread
         // whatever thread invokes this.
         KYCActivity host = this.activity;
         String message = host.getString(R.string.loading);
         Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.loading)");
         Intrinsics.checkNotNullParameter(message, "msg");
         (new Handler(Looper.getMainLooper())).post(new ToastRunnable(host, message, false));
         break;
      case 5:
         this.activity.dismissProgressDialog();
      }

      return Unit.INSTANCE;
   }
}
