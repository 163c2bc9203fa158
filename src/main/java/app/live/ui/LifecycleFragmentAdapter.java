package app.live.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import i2.l.b.f1;

import java.util.ArrayList;

public final class LifecycleFragmentAdapter extends FragmentStateAdapter {
  public ArrayList<i2.l.b.y> fragments = new ArrayList<>();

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

  public LifecycleFragmentAdapter(f1 fm,
                                  i2.o.g lifeCycle) {
    // The super call must come first, so both arguments are passed on before they are checked.
    super(fm, lifeCycle);
    p2.r.c.i.e(fm, "fm");
    p2.r.c.i.e(lifeCycle, "lifeCycle");
  }
}
