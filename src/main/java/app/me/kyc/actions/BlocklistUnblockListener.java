package app.me.kyc.actions;

import android.app.Dialog;

import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;
import com.dravavel.whalelivestream.network.response.BlocklistData;
import com.whalemediamy.whalelive.R;

import app.ui.callback.ItemSelectionCallback;

/**
 * Selecting an item first asks for confirmation. Confirming runs ConfirmClickListener with the
 * position, this listener and the selected item.
 */
public final class BlocklistUnblockListener implements ItemSelectionCallback {
   public final BlacklistActivityRef ref;

   public BlocklistUnblockListener(BlacklistActivityRef ref) {
      this.ref = ref;
   }

   @Override
   public void onItemSelected(Object item, int position) {
      BlocklistData data = (BlocklistData)item;
      BlacklistManageActivity activity = this.ref.this$0;
      unnamed.ConfirmClickListener confirmListener = new unnamed.ConfirmClickListener(1, position, this, data);
      p2.r.c.i.e(activity, "context");

      try {
         i2.b.c.l.a builder = new i2.b.c.l.a(activity);
         i2.b.c.i params = builder.a;
         params.f = params.a.getText(R.string.confirm_proceed_title);
         builder.d(R.string.confirm, confirmListener);
         params = builder.a;
         params.i = params.a.getText(R.string.cancel);
         params = builder.a;
         params.j = null;
         params.k = false;
         Dialog dialog = builder.a();
         p2.r.c.i.d(dialog, "builder.create()");
         dialog.show();
      } catch (Exception exception) {
         exception.fillInStackTrace();
      }

   }
}
