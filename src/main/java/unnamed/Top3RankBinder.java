/*
 * Fills one of the top three slots of the golden leaderboard screen with its Top3RankingView
 * whenever the observed ranking changes, and which picks the slot and view. Each slot repeats the
 * same steps. A null ranking shows a placeholder with name "-" and points "0". Otherwise the code
 * checks whether the entry is the user's own, formats the points, fills in a missing name, image
 * or member id, and reads whether the board is the guild type. It then builds a RankItemData for
 * the view. The user's own profile comes from a stored JSON preference and is cached in
 * UserSession.cachedProfile, which all three slots share.
 */
package unnamed;

import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.LeaderBoardType;
import com.dravavel.whalelivestream.module.home.activity.GoldenLeaderBoardActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.widget.Top3RankingView;
import com.whalemediamy.whalelive.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.media.UserSession;
import app.ui.callback.AppUtils;
import app.model.RankItemData;
import kotlin.jvm.internal.Intrinsics;

public final class Top3RankBinder implements androidx.lifecycle.Observer {
    // Selects the rank slot: 0 first, 1 second, 2 third.
    public final int which;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        ProfileCover profileCover;
        RankItemData thirdRankData;
        RankItemData firstRankData;
        String thirdMemberId;
        RankItemData secondRankData;
        ProfileCover ownProfile;
        String secondMemberId;
        int which = this.which;
        // userName stays "-" unless a profile name is present. text starts empty and serves as a
        // fallback; slot 1 later reuses it for the member id and slot 3 for the image URL.
        String userName = "-";
        String text = "";
        if (which == 0) {
            PointRanking pointRanking = (PointRanking) value;
            // With no entry for this slot, rank 1 is shown with the placeholder name, zero points,
            // an empty image and id and no follow flag, and binding stops.
            if (pointRanking == null) {
                ((Top3RankingView) ((GoldenLeaderBoardActivity) this.target).findCachedView(R.id.firstRank)).setRank(new RankItemData(1, userName, "0", text, false, text, false, null));
                return;
            }
            String memberId = pointRanking.getMemberId();
            String storedProfile = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
            if (TextUtils.isEmpty(storedProfile)) {
                ownProfile = null;
            } else {
                // The stored JSON is parsed with Gson only while the cache is empty. Later values
                // reuse UserSession.cachedProfile even if the preference changes.
                if (UserSession.cachedProfile == null) {
                    UserSession.cachedProfile = new com.google.gson.Gson().fromJson(storedProfile, ProfileCover.class);
                }
                ownProfile = UserSession.cachedProfile;
            }
            // Intrinsics.areEqual treats two nulls as equal. So with no own profile, or an own
            // profile with a null id, isSelf is true when the entry's member id is also null.
            boolean isSelf = Intrinsics.areEqual(memberId, ownProfile != null ? ownProfile.getMemberId() : null);
            Top3RankingView top3RankingView = (Top3RankingView) ((GoldenLeaderBoardActivity) this.target).findCachedView(R.id.firstRank);
            String profileName = pointRanking.getProfileName();
            if (profileName != null) {
                userName = profileName;
            }
            double point = pointRanking.getPoint() != null ? pointRanking.getPoint().doubleValue() : 0.0d;
            // Points are rounded half-up to two decimals and then formatted with grouping and
            // without trailing zeros. For example, 12345.678 becomes 12345.68 and prints as
            // "12,345.68" in a comma-grouping locale, and 1500.0 prints as "1,500".
            double rounded = new BigDecimal(point).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String totalPoint = new DecimalFormat("#,###.##").format(rounded);
            String imageUrl = pointRanking.getImageUrl();
            if (imageUrl == null) {
                // The image falls back to text while text is still empty. text is overwritten with
                // the member id only afterwards, so these two steps must keep this order.
                imageUrl = text;
            }
            String rankMemberId = pointRanking.getMemberId();
            if (rankMemberId != null) {
                text = rankMemberId;
            }
            // The guild flag is read from the view model's rank loader each time a value arrives,
            // not taken from the ranking itself.
            boolean isGuild = ((GoldenLeaderBoardActivity) this.target).getViewModel().getRankLoader().type == LeaderBoardType.GUILD;
            if (isSelf) {
                firstRankData = new RankItemData(1, userName, totalPoint, imageUrl, false, text, isGuild, null);
            } else {
                // For another user, the fifth argument is true unless following is exactly TRUE,
                // so a null following flag counts as not followed. The user's own entry always
                // gets false.
                firstRankData = new RankItemData(1, userName, totalPoint, imageUrl, !Intrinsics.areEqual(pointRanking.getFollowing(), Boolean.TRUE), text, isGuild, null);
            }
            top3RankingView.setRank(firstRankData);
        } else if (which == 1) {
            PointRanking pointRanking = (PointRanking) value;
            if (pointRanking == null) {
                // Unlike slots 1 and 3, this placeholder does not return early. It falls through
                // to the single setRank call after the branch.
                secondRankData = new RankItemData(2, userName, "0", "", false, "", false, null);
            } else {
                String memberId = pointRanking.getMemberId();
                String storedProfile = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
                if (TextUtils.isEmpty(storedProfile)) {
                    profileCover = null;
                } else {
                    if (UserSession.cachedProfile == null) {
                        UserSession.cachedProfile = new com.google.gson.Gson().fromJson(storedProfile, ProfileCover.class);
                    }
                    profileCover = UserSession.cachedProfile;
                }
                boolean isSelf = Intrinsics.areEqual(memberId, profileCover != null ? profileCover.getMemberId() : null);
                String profileName = pointRanking.getProfileName();
                if (profileName != null) {
                    userName = profileName;
                }
                double point = pointRanking.getPoint() != null ? pointRanking.getPoint().doubleValue() : 0.0d;
                double rounded = new BigDecimal(point).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String totalPoint = new DecimalFormat("#,###.##").format(rounded);
                String imageUrl = pointRanking.getImageUrl();
                if (imageUrl == null) {
                    imageUrl = "";
                }
                String rankMemberId = pointRanking.getMemberId();
                if (rankMemberId != null) {
                    // A separate variable holds the member id here, with an empty string when it
                    // is missing.
                    secondMemberId = rankMemberId;
                } else {
                    secondMemberId = "";
                }
                boolean isGuild = ((GoldenLeaderBoardActivity) this.target).getViewModel().getRankLoader().type == LeaderBoardType.GUILD;
                if (isSelf) {
                    secondRankData = new RankItemData(2, userName, totalPoint, imageUrl, false, secondMemberId, isGuild, null);
                } else {
                    secondRankData = new RankItemData(2, userName, totalPoint, imageUrl, !Intrinsics.areEqual(pointRanking.getFollowing(), Boolean.TRUE), secondMemberId, isGuild, null);
                }
            }
            ((Top3RankingView) ((GoldenLeaderBoardActivity) this.target).findCachedView(R.id.secondRank)).setRank(secondRankData);
        } else if (which == 2) {
            PointRanking pointRanking = (PointRanking) value;
            if (pointRanking == null) {
                ((Top3RankingView) ((GoldenLeaderBoardActivity) this.target).findCachedView(R.id.thirdRank)).setRank(new RankItemData(3, userName, "0", text, false, text, false, null));
                return;
            }
            String memberId = pointRanking.getMemberId();
            String storedProfile = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
            if (TextUtils.isEmpty(storedProfile)) {
                ownProfile = null;
            } else {
                if (UserSession.cachedProfile == null) {
                    UserSession.cachedProfile = new com.google.gson.Gson().fromJson(storedProfile, ProfileCover.class);
                }
                ownProfile = UserSession.cachedProfile;
            }
            boolean isSelf = Intrinsics.areEqual(memberId, ownProfile != null ? ownProfile.getMemberId() : null);
            Top3RankingView top3RankingView = (Top3RankingView) ((GoldenLeaderBoardActivity) this.target).findCachedView(R.id.thirdRank);
            String profileName = pointRanking.getProfileName();
            if (profileName != null) {
                userName = profileName;
            }
            double point = pointRanking.getPoint() != null ? pointRanking.getPoint().doubleValue() : 0.0d;
            double rounded = new BigDecimal(point).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String totalPoint = new DecimalFormat("#,###.##").format(rounded);
            String imageUrl = pointRanking.getImageUrl();
            // In slot 3, text takes the image URL, so text cannot serve as the member-id fallback,
            // and thirdMemberId carries that value instead.
            if (imageUrl != null) {
                text = imageUrl;
            }
            String rankMemberId = pointRanking.getMemberId();
            if (rankMemberId != null) {
                thirdMemberId = rankMemberId;
            } else {
                thirdMemberId = "";
            }
            boolean isGuild = ((GoldenLeaderBoardActivity) this.target).getViewModel().getRankLoader().type == LeaderBoardType.GUILD;
            // The same self and following rule as slots 1 and 2 decides the fifth argument for
            // rank 3.
            if (isSelf) {
                thirdRankData = new RankItemData(3, userName, totalPoint, text, false, thirdMemberId, isGuild, null);
            } else {
                thirdRankData = new RankItemData(3, userName, totalPoint, text, !Intrinsics.areEqual(pointRanking.getFollowing(), Boolean.TRUE), thirdMemberId, isGuild, null);
            }
            top3RankingView.setRank(thirdRankData);
        } else {
            throw null;
        }
    }

    /**
     * target is cast to GoldenLeaderBoardActivity on every change, so it must be that activity for
     * all three slots.
     */
    public Top3RankBinder(int which, Object target) {
        this.which = which;
        this.target = target;
    }
}
