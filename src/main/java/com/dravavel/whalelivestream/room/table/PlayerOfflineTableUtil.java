/*
 * Keeps watching-time records in the local database for each logged-in user and reports them to
 * the server, one record per sync call. Each entry point that needs the user resolves the id the
 * same way: it parses the saved user JSON into UserSession.cachedUser only when that cache is
 * empty, and a null or blank id stops the method. insertOrUpdate writes a record stamped with the
 * current time. syncData, when online, sends the DAO's latest record for the user as an END
 * watching-time event and hands the row to PlayerOfflineSyncSuccess or PlayerOfflineSyncError.
 */
package com.dravavel.whalelivestream.room.table;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.TrackWatchingTimeAction;
import com.dravavel.whalelivestream.network.body.TrackWatchingTimeBody;
import com.dravavel.whalelivestream.network.response.Claims;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.room.AppDatabase;

import app.ui.callback.AppUtils;
import app.media.UserSession;
import app.network.api.LiveStreamApi;
import app.support.ViewInflater;

import kotlin.text.StringsKt;

public final class PlayerOfflineTableUtil {

    public static final PlayerOfflineTableUtil INSTANCE = new PlayerOfflineTableUtil();
    /**
     * Static and shared by all callers. This class only ever sets it to false, and
     * PlayerOfflineSyncError also clears it after a failed upload, so setting it to true is left
     * to callers.
     */
    private static boolean isDataSyncing;

    private PlayerOfflineTableUtil() {
    }

    /**
     * Uses the same user lookup as syncData but skips the network check. It returns null when
     * there is no usable user id, and otherwise the DAO's latest row for that id.
     */
    public final PlayerOfflineTable getData() {
        String userObject = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        UserCover userCover;
        if (TextUtils.isEmpty(userObject)) {
            userCover = null;
        } else {
            // The stored user is parsed once and then reused from the cache
            if (UserSession.cachedUser == null) {
                UserSession.cachedUser = (UserCover) ViewInflater.fromJson(userObject, UserCover.class);
            }
            userCover = UserSession.cachedUser;
        }
        Claims claims = userCover == null ? null : userCover.getClaims();
        String loginId = claims == null ? null : claims.getId();
        if ((loginId == null || StringsKt.isBlank(loginId)) ? true : false) {
            return null;
        }
        return AppDatabase.Companion.getDatabase().playerOfflineDao().getLatestDataByStatus(loginId);
    }

    public final void insertOrUpdate(String refNo, String channelId, Long duration) {
        String userObject = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        UserCover userCover;
        if (TextUtils.isEmpty(userObject)) {
            userCover = null;
        } else {
            if (UserSession.cachedUser == null) {
                UserSession.cachedUser = (UserCover) ViewInflater.fromJson(userObject, UserCover.class);
            }
            userCover = UserSession.cachedUser;
        }
        Claims claims = userCover == null ? null : userCover.getClaims();
        String loginId = claims == null ? null : claims.getId();
        // Starts true and flips only when channelId has non-blank text, so a null or blank
        // channelId makes the method return without writing.
        boolean channelIdBlank = true;
        if (loginId == null || StringsKt.isBlank(loginId)) {
            return;
        }
        // refNo is what the success callback deletes by, so a record without one is not stored.
        if (refNo == null || StringsKt.isBlank(refNo)) {
            return;
        }
        if (!(channelId == null || StringsKt.isBlank(channelId))) {
            channelIdBlank = false;
        }
        if (!channelIdBlank) {
            // A null duration counts as 0, so only positive values are stored. For example, a
            // duration of 0 or -5 writes nothing.
            if ((duration == null ? 0 : duration.longValue()) <= 0) {
                return;
            }
            // Each write stamps the current time as latestTimeStamp and the current user id as
            // loginId.
            AppDatabase.Companion.getDatabase().playerOfflineDao().insertOrUpdate(new PlayerOfflineTable(refNo, channelId, duration == null ? 0 : duration.longValue(), System.currentTimeMillis(), loginId));
        }
    }

    /**
     * Passes refNo to the DAO as given. Its shown caller is the success callback, which uses a
     * refNo that syncData already found non-blank.
     */
    public final void delete(String refNo) {
        AppDatabase.Companion.getDatabase().playerOfflineDao().delete(refNo);
    }

    public final boolean isDataSyncing() {
        return isDataSyncing;
    }

    public final void setDataSyncing(boolean isDataSyncing) {
        PlayerOfflineTableUtil.isDataSyncing = isDataSyncing;
    }

    /**
     * Sends one row per call. Success deletes it. An error saves it again and ends the sync, so
     * that the next call retries it.
     */
    public final void syncData() {
        String userObject;
        Object systemService = MyApplication.getInstance().getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager)systemService : null;
        // Only sync while a network connection is available
        boolean flag = false;
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                // From API 23, online means an active network that also has capabilities. Below
                // 23, any active NetworkInfo counts.
                int capabilities = activeNetwork == null ? 0 : connectivityManager.getNetworkCapabilities(activeNetwork) != null ? 1 : 0;
                if (capabilities != 0) {
                    flag = true;
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    flag = true;
                }
            }
        }
        // When offline, the method exits before reading the user or the database, and every stored
        // record is left for a later call.
        if (!flag) {
            setDataSyncing(false);
            return;
        }
        userObject = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        UserCover cachedUser;
        if (TextUtils.isEmpty(userObject)) {
            cachedUser = null;
        } else {
            if (UserSession.cachedUser == null) {
                UserSession.cachedUser = (UserCover) ViewInflater.fromJson(userObject, UserCover.class);
            }
            cachedUser = UserSession.cachedUser;
        }
        Claims claims = cachedUser == null ? null : cachedUser.getClaims();
        String loginId = claims == null ? null : claims.getId();
        if ((loginId == null || StringsKt.isBlank(loginId)) ? true : false) {
            setDataSyncing(false);
            return;
        }
        // At most one record is sent per call: the one the DAO returns as latest for this user.
        PlayerOfflineTable latestDataByStatus = AppDatabase.Companion.getDatabase().playerOfflineDao().getLatestDataByStatus(loginId);
        if (latestDataByStatus == null) {
            setDataSyncing(false);
            return;
        }
        // A record with a blank channel id or refNo is not sent and stays stored, and this sync
        // ends.
        if (StringsKt.isBlank(latestDataByStatus.getChannelId()) || StringsKt.isBlank(latestDataByStatus.getRefNo())) {
            setDataSyncing(false);
            return;
        }
        // The body reports the stored duration as an END action, with the boolean argument set to
        // true and the record's refNo.
        TrackWatchingTimeBody trackWatchingTimeBody = new TrackWatchingTimeBody(TrackWatchingTimeAction.END.getValue(), latestDataByStatus.getChannelId(), Long.valueOf(latestDataByStatus.getDuration()), Boolean.TRUE, latestDataByStatus.getRefNo());
        // Both callbacks get the same row. Success deletes it by refNo, while an error saves it
        // again with a fresh timestamp and clears isDataSyncing.
        AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().trackWatchingTime(trackWatchingTimeBody), new PlayerOfflineSyncSuccess(latestDataByStatus), new PlayerOfflineSyncError(latestDataByStatus));
    }
}
