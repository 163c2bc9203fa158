/*
 * Handles connectivity broadcasts by checking the application's ConnectivityManager for an active
 * network and posting INTERNET_RECOVERED or NO_INTERNET through AppUtils.postEvent.
 */
package com.dravavel.whalelivestream.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.EventBusAction;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posts an event telling whether a network is available after each connectivity change.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intrinsics.areEqual is null-safe, so an intent with no action is ignored like any other
        // action.
        if (!Intrinsics.areEqual(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction()))
            return;
        final Object systemService = MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing or wrongly typed service becomes null, which leaves the result at not
        // connected.
        final ConnectivityManager cm = (ConnectivityManager) (systemService instanceof ConnectivityManager ? systemService : null);
        boolean isNetworkConnected = false;
        if (cm != null) {
            // From API 23 an active network counts as connected once it has any capabilities
            // object; no single capability is checked. Older versions only need a non-null active
            // NetworkInfo.
            if (Build.VERSION.SDK_INT >= 23) {
                final Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    if (cm.getNetworkCapabilities(activeNetwork) != null) {
                        isNetworkConnected = true;
                    }
                }
            }
            else if (cm.getActiveNetworkInfo() != null) {
                isNetworkConnected = true;
            }
        }

        // Posted on every broadcast, even when the state matches the previous one.
        AppUtils.postEvent(new EventMessage(
            isNetworkConnected ? EventBusAction.INTERNET_RECOVERED : EventBusAction.NO_INTERNET
        ));
    }
}
