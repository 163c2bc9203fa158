/*
 * Observes the second-place ranking of the golden leaderboard and writes it to the secondRank
 * podium view as a RankItemData with rank 2. A null ranking gives a placeholder entry. Otherwise
 * the display name, points, image and member id come from the ranking, and the follow flag
 * compares the ranking with the viewer's stored profile cover. The guild flag reflects the view
 * model's current leaderboard type. The parsed cover is read from and stored in the static
 * UserSession.cachedProfile, which the other podium updaters also use.
 */
package app.leaderboard.contribution;

import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.LeaderBoardType;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.widget.Top3RankingView;
import com.whalemediamy.whalelive.livestream.R;

import app.media.UserSession;
import app.model.RankItemData;
import app.ui.callback.AppUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class SecondRankGuildUpdater<T> implements Observer<PointRanking> {
    public SecondRankGuildUpdater(GoldenLeaderboardFragment goldenLeaderboardFragment) {
        this.fragment = goldenLeaderboardFragment;
    }
    
    public final GoldenLeaderboardFragment fragment;
    
    @Override
    public void onChanged(PointRanking pointRanking) {
        GoldenLeaderboardFragment goldenLeaderboardFragment = this.fragment;
        String str = "";
        String noPoints = "0";
        String userName = "-";
        // A null ranking leaves slot 2 with name "-", points "0", empty image and member id, and
        // no follow or guild marking.
        if (pointRanking == null) {
            Top3RankingView top3RankingView = (Top3RankingView) goldenLeaderboardFragment.findCachedView(R.id.secondRank);
            Intrinsics.checkNotNullParameter(str, "userName");
            Intrinsics.checkNotNullParameter(str, "totalPoint");
            Intrinsics.checkNotNullParameter(str, "imageUrl");
            Intrinsics.checkNotNullParameter(str, "memberId");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(noPoints, "totalPoint");
            Intrinsics.checkNotNullParameter(str, "imageUrl");
            top3RankingView.setRank(new RankItemData(2, userName, noPoints, str, false, str, false, null));
            return;
        }
        String memberId = pointRanking.getMemberId();
        String profileCoverJson = AppUtils.getStringPref(MyApplication.getAppContext(), "KEY_PROFILE_COVER");
        ProfileCover profileCover;
        // An empty preference makes the cover null, so the viewer's id is taken as null even if
        // another updater has already filled the cache.
        if (TextUtils.isEmpty(profileCoverJson)) {
            profileCover = null;
        } else {
            // The stored profile cover is parsed once and cached
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = new com.google.gson.Gson().fromJson(profileCoverJson, ProfileCover.class);
            }
            // After the first successful parse, the cached cover is reused as long as it stays
            // non-null, so a later change to the stored preference is not picked up here.
            profileCover = UserSession.cachedProfile;
        }
        // Follow is shown only for another member who is not already followed: same member id as
        // the cover gives false, a different id with following TRUE gives false, and a different
        // id with following false or null gives true.
        boolean showFollow = !Intrinsics.areEqual(memberId, profileCover != null ? profileCover.getMemberId() : null) ? !Intrinsics.areEqual(pointRanking.getFollowing(), Boolean.TRUE) : false;
        Top3RankingView top3RankingView2 = (Top3RankingView) goldenLeaderboardFragment.findCachedView(R.id.secondRank);
        Intrinsics.checkNotNullParameter(str, "userName");
        Intrinsics.checkNotNullParameter(str, "totalPoint");
        Intrinsics.checkNotNullParameter(str, "imageUrl");
        Intrinsics.checkNotNullParameter(str, "memberId");
        String profileName = pointRanking.getProfileName();
        if (profileName != null) {
            userName = profileName;
        }
        Intrinsics.checkNotNullParameter(userName, "userName");
        Double point = pointRanking.getPoint();
        double d = 0.0d;
        double doubleValue = point != null ? point.doubleValue() : d;
        // Mode 4 is half-up rounding at two decimals; the "#,###.##" pattern then adds grouping
        // and drops zero decimals, so 1500.0 shows "1,500", 12345.678 shows "12,345.68", and null
        // shows "0".
        BigDecimal bigDecimal = new BigDecimal(doubleValue).setScale(2, 4);
        double doubleValue2 = bigDecimal.doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
        String totalPoint = decimalFormat.format(doubleValue2);
        Intrinsics.checkNotNullExpressionValue(totalPoint, "DecimalFormat(\"#,###.##\").format(decimal)");
        Intrinsics.checkNotNullParameter(totalPoint, "totalPoint");
        String imageUrl = pointRanking.getImageUrl();
        if (imageUrl == null) {
            imageUrl = "";
        }
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // A null member id leaves the empty string from the start of the method in place.
        String memberId2 = pointRanking.getMemberId();
        if (memberId2 != null) {
            str = memberId2;
        }
        Intrinsics.checkNotNullParameter(str, "memberId");
        // The guild flag is taken from the view model's state at the moment of each change.
        boolean z = goldenLeaderboardFragment.getViewModel().getState().type == LeaderBoardType.GUILD;
        top3RankingView2.setRank(new RankItemData(2, userName, totalPoint, imageUrl, showFollow, str, z, null));
    }
}
