/*
 * Click listener that moves the given ViewPager to its first page with a smooth scroll.
 */
package app.livestream.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ShowFirstPageClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        pager.setCurrentItem(0, true);
    }

    public ShowFirstPageClickListener(ViewPager pager){
        this.pager = pager;
    }

    public final ViewPager pager;
}
