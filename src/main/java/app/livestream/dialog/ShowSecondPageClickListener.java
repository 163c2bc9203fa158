/*
 * Click listener that moves the given ViewPager to its second page with a smooth scroll.
 */
package app.livestream.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ShowSecondPageClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        pager.setCurrentItem(1, true);
    }

    public ShowSecondPageClickListener(ViewPager pager){
        this.pager = pager;
    }

    public final ViewPager pager;
}
