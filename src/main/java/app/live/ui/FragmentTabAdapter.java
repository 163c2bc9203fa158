/*
 * Feeds a ViewPager2 from a plain list of prebuilt fragments owned by an activity. Page count is
 * the list size, and each page returns the fragment stored at its position instead of creating a
 * new one.
 */
package app.live.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStateAdapter {
  /**
   * Callers fill this list before the pager binds; later edits need the adapter's change
   * notifications to reach the pager.
   */
  public ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();

  @Override
  public int getItemCount() {
    return this.fragments.size();
  }

  @Override
  public androidx.fragment.app.Fragment createFragment(int position) {
    Object fragment = this.fragments.get(position);
    // An index outside the list throws, and a null entry fails this check.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
    return (androidx.fragment.app.Fragment)fragment;
  }

  /**
   * Same lookup as createFragment, for callers outside the adapter.
   */
  public final androidx.fragment.app.Fragment getFragment(int position) {
    Object fragment = this.fragments.get(position);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
    return (androidx.fragment.app.Fragment)fragment;
  }

  public FragmentTabAdapter(androidx.fragment.app.FragmentActivity fm) {
    // Java requires the superclass call first, so a null fm fails inside getSupportFragmentManager
    // before the named check runs.
    super(fm.getSupportFragmentManager(), fm.getLifecycle());
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
  }

}
