/*
 * Saves offline host records for the signed-in user and later sends them to the server, one per
 * call. The login id comes from a cached UserCover, or from the user JSON in preferences when
 * nothing is cached, and every public method stops early without one. syncData checks
 * connectivity, takes the record the DAO returns for the login, and sends it with deleteChannel.
 * Two callback classes then delete the row or store it again. The static isDataSyncing flag is
 * cleared on each early return and by the error callback.
 */
package com.dravavel.whalelivestream.room.table;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.body.DeleteChannelBody;
import com.dravavel.whalelivestream.network.response.Claims;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.room.AppDatabase;

import app.ui.callback.AppUtils;
import app.network.api.LiveStreamApi;
import app.media.UserSession;
import app.support.ViewInflater;

import kotlin.text.StringsKt;

public final class HostOfflineTableUtil {

    /**
     * syncData never sets this to true; only setDataSyncing can.
     */
    private static boolean isDataSyncing = false;
    public static final HostOfflineTableUtil INSTANCE = new HostOfflineTableUtil();

    public final HostOfflineTable getData() {
        UserCover userCover;
        String pref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");

        // An empty preference means no user, even if one is cached. Otherwise the cached user is
        // used, and the JSON is parsed only when the cache is empty, which also fills the cache
        // for later calls.
        if (TextUtils.isEmpty(pref)) {
            userCover = null;
        } else {
            if (UserSession.cachedUser == null) {
                userCover = (UserCover) ViewInflater.fromJson(pref, UserCover.class);
                UserSession.cachedUser = userCover;
            } else {
                userCover = UserSession.cachedUser;
            }
        }

        Claims claims;
        String loginId;
        if (userCover != null && (claims = userCover.getClaims()) != null) {
            loginId = claims.getId();
        } else {
            loginId = null;
        }

        // Without a non-blank login id there is nothing to look up, so null is returned.
        if (loginId == null || StringsKt.isBlank(loginId)) {
            return null;
        }

        return AppDatabase.Companion.getDatabase().hostOfflineDao().getLatestDataByStatus(loginId);
    }

    public final void insertOrUpdate(String channelId, Long duration, int viewCount) {
        UserCover userCover;
        String pref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");

        if (TextUtils.isEmpty(pref)) {
            userCover = null;
        } else {
            if (UserSession.cachedUser == null) {
                userCover = (UserCover) ViewInflater.fromJson(pref, UserCover.class);
                UserSession.cachedUser = userCover;
            } else {
                userCover = UserSession.cachedUser;
            }
        }

        String loginId = null;
        if (userCover != null) {
            Claims claims = userCover.getClaims();
            if (claims != null) {
                loginId = claims.getId();
            }
        }

        // Nothing is stored without a signed-in login id or a non-blank channel id.
        if (loginId == null || StringsKt.isBlank(loginId)) {
            return;
        }

        if ((channelId == null) || StringsKt.isBlank(channelId)) {
            return;
        }

        // Only positive durations are stored: 0 or -5 returns here, 120 goes on, and a null
        // duration also returns.
        if (duration != null) {
            if (duration.longValue() <= 0) {
                return;
            }
        } else {
            if (0 <= 0) {
                return;
            }
        }

        AppDatabase.Companion
                .getDatabase()
                .hostOfflineDao()
                .insertOrUpdate(
                        new HostOfflineTable(
                                channelId,
                                duration == null ? 0 : duration.longValue(),
                                System.currentTimeMillis(),
                                viewCount,
                                loginId));
    }

    public final void syncData() {
        Object systemService = MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        boolean anyNetworkAvailable = false;

        if (connectivityManager != null) {
            // From Android M on, an active network with readable capabilities counts as available;
            // earlier versions only need a non-null active network info.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                anyNetworkAvailable = activeNetwork != null
                        && connectivityManager.getNetworkCapabilities(activeNetwork) != null;
            } else {
                anyNetworkAvailable = connectivityManager.getActiveNetworkInfo() != null;
            }
        }

        // When offline, the flag is cleared and the record stays in the table for a later call.
        if (!anyNetworkAvailable) {
            isDataSyncing = false;
            return;
        }

        // The signed-in user is resolved the same way as in getData and insertOrUpdate.
        String pref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        UserCover userCover;
        if (TextUtils.isEmpty(pref)) {
            userCover = null;
        } else {
            if (UserSession.cachedUser == null) {
                userCover = (UserCover) ViewInflater.fromJson(pref, UserCover.class);
                UserSession.cachedUser = userCover;
            } else {
                userCover = UserSession.cachedUser;
            }
        }

        final String loginId = userCover == null || userCover.getClaims() == null ? null : userCover.getClaims().getId();

        if (loginId == null || StringsKt.isBlank(loginId)) {
            isDataSyncing = false;
            return;
        }

        // One record per call: only this row is sent, and any other rows wait for later syncData
        // calls.
        HostOfflineTable data = AppDatabase.Companion
                .getDatabase()
                .hostOfflineDao()
                .getLatestDataByStatus(loginId);

        // With no stored record for this login, there is nothing to send.
        if (data == null) {
            isDataSyncing = false;
            return;
        }

        // On success the record is deleted; on failure it is stored again for the next sync.
        AppUtils.subscribeWithCallbacks(
                LiveStreamApi.Companion
                        .getInstance()
                        .deleteChannel(
                                new DeleteChannelBody(
                                        data.getChannelId(),
                                        data.getViewCount(),
                                        data.getDuration())
                        ),
                new HostOfflineTableUtil$syncData$1(data),
                new HostOfflineTableUtil$syncData$2(data)
        );
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private HostOfflineTableUtil() {

    }

    public final void delete(String channelId) {
        // Null or blank channel ids return before the DAO is called; the success callback of
        // syncData deletes through this method.
        if (channelId == null || StringsKt.isBlank(channelId)) {
            return;
        }
        AppDatabase.Companion
                .getDatabase()
                .hostOfflineDao()
                .delete(channelId);
    }

    public final boolean isDataSyncing() {
        return isDataSyncing;
    }

    public final void setDataSyncing(boolean isDataSyncing) {
        HostOfflineTableUtil.isDataSyncing = isDataSyncing;
    }
}
