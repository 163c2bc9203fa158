/*
 * Turns system network callbacks into app events: an available network posts INTERNET_RECOVERED
 * and a lost network posts NO_INTERNET.
 */
package app.media;

import android.net.ConnectivityManager;
import android.net.Network;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class NetworkStateReceiver extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        AppUtils.postEvent(new EventMessage(EventBusAction.INTERNET_RECOVERED));
    }

    @Override
    public void onLost(Network network) {
        AppUtils.postEvent(new EventMessage(EventBusAction.NO_INTERNET));
    }
}
