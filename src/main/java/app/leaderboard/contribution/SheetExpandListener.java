/*
 * Expands the dialog's bottom sheet when the dialog is shown, using the container view that
 * onViewCreated found.
 */
package app.leaderboard.contribution;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetExpandListener implements DialogInterface.OnShowListener {
   public final FrameLayout layout;

   @Override
   public final void onShow(DialogInterface dialog) {
      FrameLayout sheet = this.layout;
      if(sheet != null) {
         BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(behavior, "BottomSheetBehavior.from(it)");
         // 3 is BottomSheetBehavior.STATE_EXPANDED. from() throws if the view has no
         // BottomSheetBehavior, and a null layout skips this step.
         behavior.setState(3);
      }

   }

   public SheetExpandListener(FrameLayout layout) {
      this.layout = layout;
   }
}
