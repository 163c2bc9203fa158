package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.GoldenLeaderBoardActivity;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;

import app.chat.ui.BannerFragment;

public final class NavigationClickAction
  extends p2.r.c.j
  implements p2.r.b.l<View, p2.l>
{
  public final int kind;
  public final  Object host;

  public NavigationClickAction(int kind, Object host) {
    super(1);
    this.kind = kind;this.host=host;
  }

  @Override
  public final Object invoke(Object arg) {
    Intent i;
    switch (this.kind) {
      case 0:
        p2.r.c.i.e((View)arg, "it");
        i = new Intent(((BannerFragment)this.host).x0(), GoldenLeaderBoardActivity.class);
        ((BannerFragment)this.host).K0(i);
        return p2.l.a;
      case 1:
        p2.r.c.i.e((View)arg, "it");
        i = new Intent(((BannerFragment)this.host).x0(), WhaleboardActivity.class);
        i.putExtra("INTENT_OPEN_TYPE", OpenType.HOME);
        ((BannerFragment)this.host).K0(i);
        return p2.l.a;
      case 2:
        p2.r.c.i.e((View)arg, "it");
        i = new Intent(((BannerFragment)this.host).x0(), SearchHistoryActivity.class);
        i.putExtra("INTENT_OPEN_TYPE", OpenType.HOME);
        ((BannerFragment)this.host).K0(i);
        return p2.l.a;
    }

    throw null;
  }
}
