/*
 * Stores pending in-app purchases in the local database for each logged-in user and uploads them
 * one at a time. Every entry point that needs the user reads the id from the saved user JSON,
 * parsing it into UserSession.cachedUser only when that cache is empty, and does nothing when the
 * id is null or blank. syncData checks connectivity, takes the DAO's latest row for the user and
 * sends it. The success callback then deletes that row by order id, while an error leaves it
 * stored.
 */
package com.dravavel.whalelivestream.room.table;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.body.InAppPurchaseBody;
import com.dravavel.whalelivestream.network.response.Claims;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.room.AppDatabase;

import app.ui.callback.AppUtils;
import app.media.UserSession;
import app.network.api.InAppPurchaseApi;
import app.support.ViewInflater;

import kotlin.text.StringsKt;

public final class InAppPurchaseTableUtil {

    public static final InAppPurchaseTableUtil INSTANCE = new InAppPurchaseTableUtil();
    /**
     * Static, so it is shared by every caller of INSTANCE. syncData resets it to false whenever it
     * returns without sending a request.
     */
    private static boolean isDataSyncing;

    private InAppPurchaseTableUtil() {
    }

    /**
     * Returns the row the DAO picks as latest for the current user. It returns null when no user
     * is saved, the user has no claims, or the id is blank.
     */
    public final InAppPurchaseTable getData() {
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
        // A blank id such as "   " is treated like a missing one, so no query runs without a
        // logged-in user.
        if ((loginId == null || StringsKt.isBlank(loginId)) ? true : false) {
            return null;
        }
        return AppDatabase.Companion.getDatabase().inAppPurchaseDao().getLatestDataByStatus(loginId);
    }

    /**
     * Stamps the row with the current user's id before saving, overwriting any loginId it already
     * carried. With no usable id the row is not saved at all.
     */
    public final void insertOrUpdate(InAppPurchaseTable data) {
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
        if ((loginId == null || StringsKt.isBlank(loginId)) ? true : false) {
            return;
        }
        data.setLoginId(loginId);
        AppDatabase.Companion.getDatabase().inAppPurchaseDao().insertOrUpdate(data);
    }

    /**
     * Null or blank order ids are ignored, so a row without an order id is never deleted here.
     */
    public final void delete(String orderId) {
        if ((orderId == null || StringsKt.isBlank(orderId)) ? true : false) {
            return;
        }
        AppDatabase.Companion.getDatabase().inAppPurchaseDao().delete(orderId);
    }

    public final boolean isDataSyncing() {
        return isDataSyncing;
    }

    public final void setDataSyncing(boolean isDataSyncing) {
        InAppPurchaseTableUtil.isDataSyncing = isDataSyncing;
    }

    /**
     * Uploads at most one pending purchase per call, and any further rows wait for another call.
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
                // From API 23 the active network counts as online only if the system also returns
                // capabilities for it. Older versions just need an active NetworkInfo.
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
        // When offline, nothing is read from the database and no request is made.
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
        // Only the row the DAO returns as latest for this user is sent, and a null result means
        // nothing is pending.
        InAppPurchaseTable latestDataByStatus = AppDatabase.Companion.getDatabase().inAppPurchaseDao().getLatestDataByStatus(loginId);
        if (latestDataByStatus == null) {
            setDataSyncing(false);
            return;
        }
        // The request carries the package name, product id and purchase token from the row, plus
        // the constant "1".
        InAppPurchaseBody inAppPurchaseBody = new InAppPurchaseBody(latestDataByStatus.getPackageName(), latestDataByStatus.getProductId(), latestDataByStatus.getPurchaseToken(), "1");
        // The API instance comes from a lazy delegate. The success callback gets this row so it
        // can delete it, while the shared error callback leaves it stored.
        AppUtils.subscribeWithCallbacks(((InAppPurchaseApi) InAppPurchaseApi.Companion.lazyApi$delegate.getValue()).purchaseInApp(inAppPurchaseBody), new InAppPurchaseSyncSuccess(latestDataByStatus), InAppPurchaseSyncError.INSTANCE);
    }
}
