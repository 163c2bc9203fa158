package app.live.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStateAdapter {
  public ArrayList<i2.l.b.y> fragments = new ArrayList<>();

  /**
   * The pager's item count equals the list size.
   */
  @Override
  public int a() {
    return this.fragments.size();
  }

  @Override
  public i2.l.b.y p(int position) {
    // A position outside the list throws IndexOutOfBoundsException.
    Object fragment = this.fragments.get(position);
    p2.r.c.i.d(fragment, "fragments[position]");
    return (i2.l.b.y)fragment;
  }

  /**
   * Same lookup as p, for callers outside the adapter.
   */
  public final i2.l.b.y getFragment(int position) {
    Object fragment = this.fragments.get(position);
    p2.r.c.i.d(fragment, "fragments[position]");
    return (i2.l.b.y)fragment;
  }

  public FragmentTabAdapter(i2.l.b.c0 fm) {
    // The super call must come first, so fm is used before the check below runs.
    super(fm.p(), fm.c_3);
    p2.r.c.i.e(fm, "fm");
  }

}
