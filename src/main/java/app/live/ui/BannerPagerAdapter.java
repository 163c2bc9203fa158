package app.live.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager adapter over a list of fragments with one title each; a page's title is what
 * TabLayout shows for it.
 */
public final class BannerPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();
    public final ArrayList<String> titleList = new ArrayList<>();

    public BannerPagerAdapter(FragmentManager fm, Context context) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titleList.get(position);
    }

    /**
     * Pages that are no longer in the list are dropped when the pager refreshes.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = this.fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public final void addFragment(Fragment fragment, String title) {
        this.fragmentList.add(fragment);
        this.titleList.add(title);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
