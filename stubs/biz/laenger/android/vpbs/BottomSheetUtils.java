/*
 * Stand-in for biz.laenger.android.vpbs.BottomSheetUtils of ViewPagerBottomSheet, which no registry
 * here serves. A bottom sheet picks the scrolling child it follows when it lays out; after a page
 * change of the ViewPager inside it, the sheet is laid out again so that it picks it afresh.
 */
package biz.laenger.android.vpbs;

import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    public static void setupViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View sheet = findBottomSheet(viewPager);
                if (sheet != null) {
                    sheet.requestLayout();
                }
            }
        });
    }

    private static View findBottomSheet(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View v = (View) parent;
            if (v.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior) {
                return v;
            }
            parent = v.getParent();
        }
        return null;
    }
}
