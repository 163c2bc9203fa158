/*
 * Handles clicks on the contribution tab of ContributionLeaderboardFragment. It gives that tab the
 * selected style and the top-fans tab the unselected style, sets the fragment's leaderBoardType to
 * the contribution value, shows myRowLayout and the date tabs, and then reloads the list.
 * TopFanTabClick does the same steps with opposite styles and hides both sections, so after either
 * click only one of the two tabs carries the selected style.
 */
package app.leaderboard.contribution;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravavel.whalelivestream.enumtype.LeaderBoardType;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

import java.util.Objects;

public final class ContributionTabClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final ContributionLeaderboardFragment fragment;

   @Override
   public Object invoke(Object it) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)it, "it");
      // The selected style is a visible indicator, 24f text and bold. The tab that loses selection
      // goes back to 18f regular text with no indicator. Each step is skipped when the lookup
      // returns null.
      CustomLeaderboardTabChildLayout contributionTab = (CustomLeaderboardTabChildLayout)this.fragment.findCachedView(R.id.contributionBoard);
      if(contributionTab != null) {
         contributionTab.setSelectedVisible(true);
      }

      if(contributionTab != null) {
         contributionTab.setTextSize(24.0F);
      }

      if(contributionTab != null) {
         contributionTab.setTextBold(true);
      }

      CustomLeaderboardTabChildLayout topFanTab = (CustomLeaderboardTabChildLayout)this.fragment.findCachedView(R.id.topFanBoard);
      if(topFanTab != null) {
         topFanTab.setSelectedVisible(false);
      }

      if(topFanTab != null) {
         topFanTab.setTextSize(18.0F);
      }

      if(topFanTab != null) {
         topFanTab.setTextBold(false);
      }

      ContributionLeaderboardFragment target = this.fragment;
      String type = LeaderBoardType.CONTRIBUTION.getValue();
      Objects.requireNonNull(target);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<set-?>");
      target.leaderBoardType = type;
      // The two sections use checkNotNullExpressionValue, so a missing view throws here instead of
      // being skipped the way the tabs are.
      ConstraintLayout myRowLayout = (ConstraintLayout)this.fragment.findCachedView(R.id.myRowLayout);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(myRowLayout, "myRowLayout");
      myRowLayout.setVisibility(0);
      LinearLayout dateTabLayout = (LinearLayout)this.fragment.findCachedView(R.id.dateTabLayout);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateTabLayout, "dateTabLayout");
      dateTabLayout.setVisibility(0);
      // setupList() runs only after leaderBoardType and both visibilities are updated, so anything
      // it reads from the fragment already holds the contribution state.
      this.fragment.setupList();
      return kotlin.Unit.INSTANCE;
   }

   public ContributionTabClick(ContributionLeaderboardFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
