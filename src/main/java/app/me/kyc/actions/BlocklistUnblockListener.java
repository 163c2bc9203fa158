/*
 * Asks for confirmation in a modal AlertDialog on the BlacklistManageActivity reached through ref
 * when a blocklist item is selected. The positive button passes the position, this listener and
 * the item to a ConfirmClickListener; the negative button only closes the dialog.
 */
package app.me.kyc.actions;

import android.app.Dialog;

import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;
import com.dravavel.whalelivestream.network.response.BlocklistData;
import com.whalemediamy.whalelive.R;

import app.ui.callback.ItemSelectionCallback;

public final class BlocklistUnblockListener implements ItemSelectionCallback {
   public final BlacklistActivityRef ref;

   public BlocklistUnblockListener(BlacklistActivityRef ref) {
      this.ref = ref;
   }

   @Override
   public void onItemSelected(Object item, int position) {
      // The item must be a BlocklistData; any other type throws ClassCastException before a dialog
      // appears.
      BlocklistData data = (BlocklistData)item;
      BlacklistManageActivity activity = this.ref.this$0;
      unnamed.ConfirmClickListener confirmListener = new unnamed.ConfirmClickListener(1, position, this, data);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");

      try {
         androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
         builder.setMessage(R.string.confirm_proceed_title);
         builder.setPositiveButton(R.string.confirm, confirmListener);
         builder.setNegativeButton(R.string.cancel, null);
         // Not cancelable, so a back press or an outside touch cannot close it; the user must
         // press a button.
         builder.setCancelable(false);
         Dialog dialog = builder.create();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
         dialog.show();
      } catch (Exception exception) {
         exception.fillInStackTrace();
      }

   }
}
