/*
 * Makes the selected tab's label bold and returns deselected labels to normal style. Tabs whose
 * custom view isn't a TextView are left untouched, and reselecting does nothing.
 */
package app.gift.sheet;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab选中监听器，选中的Tab文字加粗
 */
public final class GiftTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            View view = tab.getCustomView();
            TextView textView = view instanceof TextView ? (TextView) view : null;
            if (textView != null) {
                // A null typeface with style 0 (Typeface.NORMAL) returns to the default family
                // without bold.
                textView.setTypeface((Typeface) null, 0);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            View view = tab.getCustomView();
            TextView textView = view instanceof TextView ? (TextView) view : null;
            if (textView != null) {
                textView.setTypeface((Typeface) null, Typeface.BOLD);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
