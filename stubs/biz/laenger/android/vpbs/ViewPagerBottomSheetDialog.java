/*
 * Stand-in for biz.laenger.android.vpbs.ViewPagerBottomSheetDialog of ViewPagerBottomSheet, which no
 * registry here serves: a bottom sheet dialog, here the Material BottomSheetDialog it was modelled on.
 * BottomSheetUtils.setupViewPager makes the sheet follow the page shown by a ViewPager inside it.
 */
package biz.laenger.android.vpbs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ViewPagerBottomSheetDialog extends BottomSheetDialog {
    public ViewPagerBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
