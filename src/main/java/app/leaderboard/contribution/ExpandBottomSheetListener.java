/*
 * Fully expands a bottom sheet as soon as its dialog is shown, acting on the sheet container that
 * GoldenLeaderboardFragment found for it.
 */
package app.leaderboard.contribution;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

final public class ExpandBottomSheetListener implements DialogInterface.OnShowListener {
    public final FrameLayout layout;

    public ExpandBottomSheetListener(FrameLayout frameLayout) {
        this.layout = frameLayout;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = this.layout;
        // With no container, the show event changes nothing; BottomSheetBehavior.from throws if
        // the container has no bottom sheet behavior.
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(behavior, "BottomSheetBehavior.from(it)");
            // 3 expands the sheet fully
            behavior.setState(3);
        }
    }
}
