/*
 * Observes the second-place ranking of the popular leaderboard and writes it to the secondRank
 * podium view as a RankItemData with rank 2. A null ranking gives a placeholder entry; otherwise
 * the name, the rounded points, the image and the member id come from the ranking. The follow flag
 * comes from comparing the ranking with the stored profile cover, which is kept parsed in the
 * static UserSession.cachedProfile shared by the podium updaters. The guild flag is always false
 * here.
 */
package app.leaderboard.contribution;

import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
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

public final class SecondRankUpdater<T> implements Observer<PointRanking> {
    public SecondRankUpdater(PopularLeaderboardFragment popularLeaderboardFragment) {
        this.fragment = popularLeaderboardFragment;
    }
    
    public final PopularLeaderboardFragment fragment;
    
    @Override
    public void onChanged(PointRanking pointRanking) {
        PopularLeaderboardFragment leaderboardFragment = this.fragment;
        String str = "";
        String noPoints = "0";
        String userName = "-";
        // A null ranking shows "-" with "0" points and an empty image and member id, with follow
        // and guild off.
        if (pointRanking == null) {
            Top3RankingView top3RankingView = (Top3RankingView) leaderboardFragment.findCachedView(R.id.secondRank);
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
        // Without a stored profile cover, the viewer's id is null, and only a ranking with a null
        // member id counts as the viewer's own.
        if (TextUtils.isEmpty(profileCoverJson)) {
            profileCover = null;
        } else {
            // The stored profile cover is parsed once and cached
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = new com.google.gson.Gson().fromJson(profileCoverJson, ProfileCover.class);
            }
            // Once set, the cached cover is reused as long as it stays non-null; a changed
            // preference is not parsed again by this code.
            profileCover = UserSession.cachedProfile;
        }
        // The viewer's own entry never offers follow; any other entry offers it unless
        // getFollowing() is exactly Boolean.TRUE, so a null following value still offers it.
        boolean showFollow = !Intrinsics.areEqual(memberId, profileCover != null ? profileCover.getMemberId() : null) ? !Intrinsics.areEqual(pointRanking.getFollowing(), Boolean.TRUE) : false;
        Top3RankingView top3RankingView2 = (Top3RankingView) leaderboardFragment.findCachedView(R.id.secondRank);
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
        // Rounds half up to two places (mode 4), then formats with grouping and no trailing zeros
        // in the default locale: 12345.678 shows "12,345.68", 7.10 shows "7.1", and a null point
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
        // The member id falls back to the empty string when the ranking has none.
        String memberId2 = pointRanking.getMemberId();
        if (memberId2 != null) {
            str = memberId2;
        }
        Intrinsics.checkNotNullParameter(str, "memberId");
        // The seventh argument is fixed at false, so this slot never carries the guild marking.
        top3RankingView2.setRank(new RankItemData(2, userName, totalPoint, imageUrl, showFollow, str, false, null));
    }
}
