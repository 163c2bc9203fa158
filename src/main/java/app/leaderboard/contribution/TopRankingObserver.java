/*
 * Observes one PointRanking and shows it in the fragment's firstRank view as rank 1. A null
 * ranking shows a placeholder. Otherwise the observer compares the ranked member with the
 * signed-in profile read from preferences, formats the points, and builds a RankItemData from the
 * result.
 */
package app.leaderboard.contribution;

import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.widget.Top3RankingView;
import com.whalemediamy.whalelive.livestream.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.media.UserSession;
import app.model.RankItemData;
import app.ui.callback.AppUtils;

public final class TopRankingObserver<T> implements androidx.lifecycle.Observer {
    public final PopularLeaderboardFragment fragment;

    public TopRankingObserver(PopularLeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        ProfileCover currentProfile;
        PointRanking ranking = (PointRanking) obj;
        boolean z = false;
        if (ranking == null) {
            ((Top3RankingView) this.fragment.findCachedView(R.id.firstRank)).setRank(new RankItemData(1,
                            "-", "0", "", false, "", false, null));
            return;
        }
        String memberId = ranking.getMemberId();
        // The stored profile JSON is parsed with Gson only once and then kept in the static
        // UserSession.cachedProfile, so later changes to the preference are not read while that
        // cache is set.
        String profileCoverJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
        if (TextUtils.isEmpty(profileCoverJson)) {
            currentProfile = null;
        } else {
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = new com.google.gson.Gson().fromJson(profileCoverJson, ProfileCover.class);
            }
            currentProfile = UserSession.cachedProfile;
        }
        boolean z2 = true;
        // areEqual treats two nulls as equal. A ranking without a member id therefore counts as
        // the user's own when no profile is stored or the stored one has no member id.
        if (kotlin.jvm.internal.Intrinsics.areEqual(memberId, currentProfile != null ? currentProfile.getMemberId() : null)) {
            z = true;
        }
        // The fifth RankItemData argument is true only when the ranked member is someone else whom
        // the user does not already follow.
        if (z || kotlin.jvm.internal.Intrinsics.areEqual(ranking.getFollowing(), Boolean.TRUE)) {
            z2 = false;
        }
        String profileName = ranking.getProfileName();
        if (profileName == null) {
            profileName = "-";
        }
        Double point = ranking.getPoint();
        double value = point != null ? point.doubleValue() : 0.0;
        // Round half up to two decimals
        double rounded = new BigDecimal(value).setScale(2, 4).doubleValue();
        // Example: 1234567.5 prints as 1,234,567.5 and 0.0 as 0 where the locale groups with
        // commas. new BigDecimal(double) takes the exact binary value, so 2.675, stored slightly
        // below, has already become 2.67.
        String totalPoint = new DecimalFormat("#,###.##").format(rounded);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(totalPoint, "DecimalFormat(\"#,###.##\").format(decimal)");
        String imageUrl = ranking.getImageUrl();
        if (imageUrl == null) {
            imageUrl = "";
        }
        // A missing member id or image url becomes an empty string, so RankItemData gets no null
        // for them.
        String rankedMemberId = ranking.getMemberId();
        if (rankedMemberId == null) {
            rankedMemberId = "";
        }
        ((Top3RankingView) this.fragment.findCachedView(R.id.firstRank)).setRank(new RankItemData(1, profileName, totalPoint, imageUrl, z2, rankedMemberId, false, null));
    }
}
