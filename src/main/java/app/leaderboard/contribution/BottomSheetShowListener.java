/*
 * Expands the bottom sheet when the dialog is shown by setting its BottomSheetBehavior to state 3,
 * which is BottomSheetBehavior.STATE_EXPANDED. A null layout makes the callback do nothing, so the
 * listener can be installed whether or not the sheet view was found.
 */
package app.leaderboard.contribution;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final FrameLayout layout;

    @Override
    public final void onShow(DialogInterface it) {
        FrameLayout sheet = layout;
        if (sheet != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(sheet);
            bottomSheetBehavior.setState(3);
        }
    }

    public BottomSheetShowListener(FrameLayout layout) {
        this.layout = layout;
    }
}
