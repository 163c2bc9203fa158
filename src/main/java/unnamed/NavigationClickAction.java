/*
 * Click handler for a banner fragment that opens one of three screens. Kind 0 opens the golden
 * leaderboard, kind 1 the whaleboard and kind 2 search history. The last two are told through an
 * extra that they were opened from home.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.GoldenLeaderBoardActivity;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;

import app.chat.ui.BannerFragment;

public final class NavigationClickAction
  extends kotlin.jvm.internal.Lambda
  implements kotlin.jvm.functions.Function1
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
        // The clicked view must be non-null, or Kotlin's check throws NullPointerException.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)arg, "it");
        // requireContext throws IllegalStateException when the fragment is not attached.
        i = new Intent(((BannerFragment)this.host).requireContext(), GoldenLeaderBoardActivity.class);
        ((BannerFragment)this.host).startActivity(i);
        return kotlin.Unit.INSTANCE;
      case 1:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)arg, "it");
        i = new Intent(((BannerFragment)this.host).requireContext(), WhaleboardActivity.class);
        // OpenType.HOME travels as a Serializable enum extra under INTENT_OPEN_TYPE.
        i.putExtra("INTENT_OPEN_TYPE", OpenType.HOME);
        ((BannerFragment)this.host).startActivity(i);
        return kotlin.Unit.INSTANCE;
      case 2:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)arg, "it");
        i = new Intent(((BannerFragment)this.host).requireContext(), SearchHistoryActivity.class);
        i.putExtra("INTENT_OPEN_TYPE", OpenType.HOME);
        ((BannerFragment)this.host).startActivity(i);
        return kotlin.Unit.INSTANCE;
    }

    // Kinds outside 0 to 2 fall through to a NullPointerException.
    throw null;
  }
}
