/*
 * Handles clicks on the popular tab of PopularLeaderboardFragment. It sets rankingType back to
 * POPULAR, gives the popular tab its selected style, and rebuilds the leaderboard.
 */
package app.leaderboard.contribution;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

import java.util.Objects;

public final class PopularTabClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final PopularLeaderboardFragment fragment;

   @Override
   public Object invoke(Object it) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)it, "it");
      PopularLeaderboardFragment target = this.fragment;
      RankingType type = RankingType.POPULAR;
      Objects.requireNonNull(target);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<set-?>");
      // rankingType is written before setupLeaderboard() runs, and setupLeaderboard copies it into
      // the point loader, so the rebuilt list uses POPULAR.
      target.rankingType = type;
      // This is the same selected style that onViewCreated applies at the start: visible
      // indicator, 24f and bold. A null lookup skips each step.
      CustomLeaderboardTabChildLayout whaleBoard = (CustomLeaderboardTabChildLayout)this.fragment.findCachedView(R.id.whaleBoard);
      if(whaleBoard != null) {
         whaleBoard.setSelectedVisible(true);
      }

      if(whaleBoard != null) {
         whaleBoard.setTextSize(24.0F);
      }

      if(whaleBoard != null) {
         whaleBoard.setTextBold(true);
      }

      this.fragment.setupLeaderboard();
      return kotlin.Unit.INSTANCE;
   }

   public PopularTabClick(PopularLeaderboardFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
