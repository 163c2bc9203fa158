/*
 * Handles clicks on the top-fans tab of ContributionLeaderboardFragment and is the counterpart of
 * ContributionTabClick. It gives the top-fans tab the selected style and the contribution tab the
 * unselected style, sets leaderBoardType to the top-fans value, hides myRowLayout and the date
 * tabs, and then reloads the list with setupList().
 */
package app.leaderboard.contribution;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavel.whalelivestream.enumtype.LeaderBoardType;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

import java.util.Objects;

public final class TopFanTabClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final ContributionLeaderboardFragment fragment;

   @Override
   public Object invoke(Object it) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)it, "it");
      // The selected style is a visible indicator, 24f text and bold. The contribution tab goes
      // back to 18f regular text with no indicator. Each step is skipped when the lookup returns
      // null.
      CustomLeaderboardTabChildLayout topFanTab = (CustomLeaderboardTabChildLayout)this.fragment.findCachedView(R.id.topFanBoard);
      if(topFanTab != null) {
         topFanTab.setSelectedVisible(true);
      }

      if(topFanTab != null) {
         topFanTab.setTextSize(24.0F);
      }

      if(topFanTab != null) {
         topFanTab.setTextBold(true);
      }

      CustomLeaderboardTabChildLayout contributionTab = (CustomLeaderboardTabChildLayout)this.fragment.findCachedView(R.id.contributionBoard);
      if(contributionTab != null) {
         contributionTab.setSelectedVisible(false);
      }

      if(contributionTab != null) {
         contributionTab.setTextSize(18.0F);
      }

      if(contributionTab != null) {
         contributionTab.setTextBold(false);
      }

      ContributionLeaderboardFragment target = this.fragment;
      String type = LeaderBoardType.TOP_FANS.getValue();
      Objects.requireNonNull(target);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<set-?>");
      target.leaderBoardType = type;
      ConstraintLayout myRowLayout = (ConstraintLayout)this.fragment.findCachedView(R.id.myRowLayout);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(myRowLayout, "myRowLayout");
      // Both sections are set to GONE (8), so they take no layout space, and ContributionTabClick
      // sets them back to VISIBLE (0). These lookups use checkNotNullExpressionValue, which throws
      // if the view is missing.
      myRowLayout.setVisibility(8);
      LinearLayout dateTabLayout = (LinearLayout)this.fragment.findCachedView(R.id.dateTabLayout);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateTabLayout, "dateTabLayout");
      dateTabLayout.setVisibility(8);
      // The reload runs last, after the type and both visibilities are updated.
      this.fragment.setupList();
      return kotlin.Unit.INSTANCE;
   }

   public TopFanTabClick(ContributionLeaderboardFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
