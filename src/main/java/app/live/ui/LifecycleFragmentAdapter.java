/*
 * Serves a ViewPager2 from a list of prebuilt fragments, using a fragment manager and lifecycle
 * passed in directly, which lets a fragment host nested pages.
 */
package app.live.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class LifecycleFragmentAdapter extends FragmentStateAdapter {
  /**
   * The page count always equals this list's size.
   */
  public ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();

  @Override
  public int getItemCount() {
    return this.fragments.size();
  }

  @Override
  public androidx.fragment.app.Fragment createFragment(int position) {
    // Returns the stored instance, so each position keeps one fragment object.
    Object fragment = this.fragments.get(position);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
    return (androidx.fragment.app.Fragment)fragment;
  }

  public LifecycleFragmentAdapter(FragmentManager fm,
                                  Lifecycle lifeCycle) {
    // Null arguments reach the superclass before the named checks below.
    super(fm, lifeCycle);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fm, "fm");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifeCycle, "lifeCycle");
  }
}
