/*
 * Page listener that colors two tab labels to match the ViewPager page. The label of the selected
 * page gets colorPrimary and the other label gets colorTextPrimary. Scroll callbacks do nothing.
 */
package app.livestream.dialog;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.whalemediamy.whalelive.R;

// Class listener khi scroll view pager
public final class PageColorListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 are handled; any other position leaves both colors as they were.
        if (position != 0) {
            if (position == 1) {
                TextView button = this.firstTab;
                // requireContext throws if the owning fragment is no longer attached when a page
                // is selected.
                button.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.colorTextPrimary));
                button = this.secondTab;
                button.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.colorPrimary));
            }
        } else {
            TextView button = this.firstTab;
            button.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.colorPrimary));
            button = this.secondTab;
            button.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.colorTextPrimary));
        }
    }

    public PageColorListener(VjConnectDialogFragment vjConnectDialogFragment, TextView textView, TextView textView2) {
        this.owner = vjConnectDialogFragment;
        this.firstTab = textView;
        this.secondTab = textView2;
    }

    public final VjConnectDialogFragment owner;

    public final TextView firstTab;

    public final TextView secondTab;
}
