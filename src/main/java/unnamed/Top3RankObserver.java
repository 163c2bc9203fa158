/*
 * Observer that fills one of three podium slots on the leaderboard screen from a PointRanking. Ids
 * 0, 1 and 2 write to the firstRank, secondRank and thirdRank views with rank numbers 1, 2 and 3.
 * Each branch builds a RankItemData from the ranking's name, formatted points, image URL, member
 * id and a follow flag, then passes it to setRank. A null ranking yields a placeholder with name
 * "-", points "0" and the follow flag off. The follow flag compares the ranked member with a
 * profile read from a stored JSON preference and kept in the static UserSession.cachedProfile,
 * which all branches and instances share.
 */
package unnamed;

import android.text.TextUtils;

import app.model.RankItemData;
import app.media.UserSession;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.widget.Top3RankingView;
import com.whalemediamy.whalelive.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class Top3RankObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the slot: 0 is first, 1 is second and 2 is third; other values throw.
     */
    public final int id;
    /**
     * Must be a WhaleboardActivity, whose findViewCached supplies the slot views.
     */
    public final Object activity;

    public Top3RankObserver(int i, Object obj) {
        this.id = i;
        this.activity = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Starts false and is set only when the ranked member id differs from the stored
        // profile's, so the entry matching the stored profile keeps the follow flag off.
        boolean canFollow = false;
        // Placeholder name, used for a null ranking and kept when the ranking has no profile name.
        String str = "-";
        switch (this.id) {
            case 0:
                PointRanking pointRanking = (PointRanking) obj;
                // Empty slot: it shows rank 1, "-", "0", an empty image URL, an empty member id
                // and the follow flag off.
                if (pointRanking == null) {
                    Top3RankingView top3RankingView = (Top3RankingView) ((WhaleboardActivity) this.activity).findViewCached(R.id.firstRank);
                    RankItemData rankItemData = new RankItemData(1, str, "0", "", false, "", false, null);
                    top3RankingView.setRank(rankItemData);
                    return;
                }
                String memberId = pointRanking.getMemberId();
                // An empty or missing preference means there is no profile, so any ranked member
                // with a non-null id counts as a different member.
                String stringPref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
                ProfileCover profileCover;
                if (TextUtils.isEmpty(stringPref)) {
                    profileCover = null;
                } else {
                    // the stored profile is parsed once and then reused
                    if (UserSession.cachedProfile == null) {
                        UserSession.cachedProfile = new com.google.gson.Gson().fromJson(stringPref, ProfileCover.class);
                    }
                    profileCover = UserSession.cachedProfile;
                }
                // areEqual is null-safe. With no stored profile, a non-null memberId differs from
                // null and the follow check proceeds, while a null memberId compares equal and
                // keeps the follow flag off.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(memberId, profileCover != null ? profileCover.getMemberId() : null)) {
                    Boolean following = pointRanking.getFollowing();
                    Boolean bool = Boolean.TRUE;
                    // XOR with true negates the result: following TRUE gives false, while FALSE or
                    // null gives true, so only members not already followed get the follow flag.
                    canFollow = true ^ kotlin.jvm.internal.Intrinsics.areEqual(following, bool);
                }
                Top3RankingView top3RankingView2 = (Top3RankingView) ((WhaleboardActivity) this.activity).findViewCached(R.id.firstRank);
                String profileName = pointRanking.getProfileName();
                if (profileName != null) {
                    str = profileName;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "userName");
                Double point = pointRanking.getPoint();
                double doubleValue = point != null ? point.doubleValue() : 0.0d;
                // Points are rounded to two decimals in half-up mode (BigDecimal.ROUND_HALF_UP is
                // 4) and then formatted with grouping and at most two fraction digits. For
                // example, 1234567.891 becomes "1,234,567.89", 1500.0 becomes "1,500" and a null
                // point becomes "0". Because new BigDecimal(double) takes the exact binary value,
                // 2.675 becomes "2.67".
                String format = new DecimalFormat("#,###.##").format(new BigDecimal(doubleValue).setScale(2, 4).doubleValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"#,###.##\").format(decimal)");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "totalPoint");
                String imageUrl = pointRanking.getImageUrl();
                // A missing image URL or member id becomes an empty string, so RankItemData
                // receives non-null values that pass the checkNotNullParameter calls.
                if (imageUrl == null) {
                    imageUrl = "";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                String memberId2 = pointRanking.getMemberId();
                if (memberId2 == null) {
                    memberId2 = "";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId2, "memberId");
                // The arguments are the rank 1, name, formatted points, image URL, follow flag and
                // member id; the last two are fixed false and null, as in the placeholder.
                RankItemData rankItemData2 = new RankItemData(1, str, format, imageUrl, canFollow, memberId2, false, null);
                top3RankingView2.setRank(rankItemData2);
                return;
            case 1:
                PointRanking pointRanking2 = (PointRanking) obj;
                // Second slot: the same steps as id 0, with rank 2 and the secondRank view.
                if (pointRanking2 == null) {
                    Top3RankingView top3RankingView3 = (Top3RankingView) ((WhaleboardActivity) this.activity).findViewCached(R.id.secondRank);
                    RankItemData rankItemData3 = new RankItemData(2, str, "0", "", false, "", false, null);
                    top3RankingView3.setRank(rankItemData3);
                    return;
                }
                String memberId3 = pointRanking2.getMemberId();
                String stringPref2 = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
                ProfileCover profileCover2;
                if (TextUtils.isEmpty(stringPref2)) {
                    profileCover2 = null;
                } else {
                    // Uses the same static cache as the other branches, so whichever slot updates
                    // first parses the profile for all of them.
                    if (UserSession.cachedProfile == null) {
                        UserSession.cachedProfile = new com.google.gson.Gson().fromJson(stringPref2, ProfileCover.class);
                    }
                    profileCover2 = UserSession.cachedProfile;
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(memberId3, profileCover2 != null ? profileCover2.getMemberId() : null)) {
                    Boolean following2 = pointRanking2.getFollowing();
                    Boolean bool2 = Boolean.TRUE;
                    canFollow = true ^ kotlin.jvm.internal.Intrinsics.areEqual(following2, bool2);
                }
                Top3RankingView top3RankingView4 = (Top3RankingView) ((WhaleboardActivity) this.activity).findViewCached(R.id.secondRank);
                String profileName2 = pointRanking2.getProfileName();
                if (profileName2 != null) {
                    str = profileName2;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "userName");
                Double point2 = pointRanking2.getPoint();
                double doubleValue2 = point2 != null ? point2.doubleValue() : 0.0d;
                String format2 = new DecimalFormat("#,###.##").format(new BigDecimal(doubleValue2).setScale(2, 4).doubleValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "DecimalFormat(\"#,###.##\").format(decimal)");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format2, "totalPoint");
                String imageUrl2 = pointRanking2.getImageUrl();
                if (imageUrl2 == null) {
                    imageUrl2 = "";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl2, "imageUrl");
                String memberId4 = pointRanking2.getMemberId();
                if (memberId4 == null) {
                    memberId4 = "";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId4, "memberId");
                RankItemData rankItemData4 = new RankItemData(2, str, format2, imageUrl2, canFollow, memberId4, false, null);
                top3RankingView4.setRank(rankItemData4);
                return;
            case 2:
                PointRanking pointRanking3 = (PointRanking) obj;
                // Third slot: the same steps, with rank 3 and the thirdRank view.
                if (pointRanking3 == null) {
                    Top3RankingView top3RankingView5 = (Top3RankingView) ((WhaleboardActivity) this.activity).findViewCached(R.id.thirdRank);
                    RankItemData rankItemData5 = new RankItemData(3, str, "0", "", false, "", false, null);
                    top3RankingView5.setRank(rankItemData5);
                    return;
                }
                String memberId5 = pointRanking3.getMemberId();
                String stringPref3 = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
                ProfileCover profileCover3;
                if (TextUtils.isEmpty(stringPref3)) {
                    profileCover3 = null;
                } else {
                    if (UserSession.cachedProfile == null) {
                        UserSession.cachedProfile = new com.google.gson.Gson().fromJson(stringPref3, ProfileCover.class);
                    }
                    profileCover3 = UserSession.cachedProfile;
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(memberId5, profileCover3 != null ? profileCover3.getMemberId() : null)) {
                    Boolean following3 = pointRanking3.getFollowing();
                    Boolean bool3 = Boolean.TRUE;
                    // The same negation as in the first slot, so followed members get the follow
                    // flag off.
                    canFollow = true ^ kotlin.jvm.internal.Intrinsics.areEqual(following3, bool3);
                }
                Top3RankingView top3RankingView6 = (Top3RankingView) ((WhaleboardActivity) this.activity).findViewCached(R.id.thirdRank);
                String profileName3 = pointRanking3.getProfileName();
                if (profileName3 != null) {
                    str = profileName3;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "userName");
                Double point3 = pointRanking3.getPoint();
                double doubleValue3 = point3 != null ? point3.doubleValue() : 0.0d;
                // The same rounding and grouping as in the first slot.
                String format3 = new DecimalFormat("#,###.##").format(new BigDecimal(doubleValue3).setScale(2, 4).doubleValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format3, "DecimalFormat(\"#,###.##\").format(decimal)");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format3, "totalPoint");
                String imageUrl3 = pointRanking3.getImageUrl();
                if (imageUrl3 == null) {
                    imageUrl3 = "";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageUrl3, "imageUrl");
                String memberId6 = pointRanking3.getMemberId();
                if (memberId6 == null) {
                    memberId6 = "";
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId6, "memberId");
                RankItemData rankItemData6 = new RankItemData(3, str, format3, imageUrl3, canFollow, memberId6, false, null);
                top3RankingView6.setRank(rankItemData6);
                return;
            // Only ids 0 to 2 are valid.
            default:
                throw null;
        }
    }
}
