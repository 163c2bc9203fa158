/*
 * Observes the third-place ranking of the golden leaderboard and writes it to the thirdRank podium
 * view as a RankItemData with rank 3. A null ranking gives a placeholder; otherwise the name,
 * points, image and member id come from the ranking. The follow flag comes from comparing the
 * member id with the viewer's stored profile cover. The guild flag comes from the view model's
 * current leaderboard type. The parsed cover lives in the static UserSession.cachedProfile, which
 * the other podium updaters also read and fill.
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

public final class ThirdRankGuildUpdater<T> implements Observer<PointRanking> {
    public ThirdRankGuildUpdater(GoldenLeaderboardFragment goldenLeaderboardFragment) {
        this.fragment = goldenLeaderboardFragment;
    }
    
    public final GoldenLeaderboardFragment fragment;
    
    @Override
    public void onChanged(PointRanking pointRanking) {
        GoldenLeaderboardFragment goldenLeaderboardFragment = this.fragment;
        String str = "";
        String noPoints = "0";
        String userName = "-";
        // A null ranking puts "-" and "0" in slot 3, with an empty image and member id and both
        // flags off.
        if (pointRanking == null) {
            Top3RankingView top3RankingView = (Top3RankingView) goldenLeaderboardFragment.findCachedView(R.id.thirdRank);
            Intrinsics.checkNotNullParameter(str, "userName");
            Intrinsics.checkNotNullParameter(str, "totalPoint");
            Intrinsics.checkNotNullParameter(str, "imageUrl");
            Intrinsics.checkNotNullParameter(str, "memberId");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(noPoints, "totalPoint");
            Intrinsics.checkNotNullParameter(str, "imageUrl");
            top3RankingView.setRank(new RankItemData(3, userName, noPoints, str, false, str, false, null));
            return;
        }
        String memberId = pointRanking.getMemberId();
        String profileCoverJson = AppUtils.getStringPref(MyApplication.getAppContext(), "KEY_PROFILE_COVER");
        ProfileCover profileCover;
        // An empty preference gives a null cover here even when the shared cache is already
        // filled.
        if (TextUtils.isEmpty(profileCoverJson)) {
            profileCover = null;
        } else {
            // The stored profile cover is parsed once and cached
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = new com.google.gson.Gson().fromJson(profileCoverJson, ProfileCover.class);
            }
            // After the first parse, the cached cover is reused as long as it stays non-null, so
            // later edits to the preference do not reach this method.
            profileCover = UserSession.cachedProfile;
        }
        // Follow is offered only when the member ids differ and getFollowing() is not
        // Boolean.TRUE: own entry gives false, another member followed gives false, and another
        // member with following false or null gives true.
        boolean showFollow = !Intrinsics.areEqual(memberId, profileCover != null ? profileCover.getMemberId() : null) ? !Intrinsics.areEqual(pointRanking.getFollowing(), Boolean.TRUE) : false;
        Top3RankingView top3RankingView2 = (Top3RankingView) goldenLeaderboardFragment.findCachedView(R.id.thirdRank);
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
        // ROUND_HALF_UP (mode 4) to two decimals, then "#,###.##" groups thousands and trims zero
        // decimals: 2000000.0 shows "2,000,000", 12345.678 shows "12,345.68", and a null point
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
        // A null member id keeps the empty string set at the start of the method.
        String memberId2 = pointRanking.getMemberId();
        if (memberId2 != null) {
            str = memberId2;
        }
        Intrinsics.checkNotNullParameter(str, "memberId");
        // The guild flag is evaluated from the view model's state on each change, so a switch of
        // leaderboard type shows up on the next update.
        boolean z = goldenLeaderboardFragment.getViewModel().getState().type == LeaderBoardType.GUILD;
        top3RankingView2.setRank(new RankItemData(3, userName, totalPoint, imageUrl, showFollow, str, z, null));
    }
}
