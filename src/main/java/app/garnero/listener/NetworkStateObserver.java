/*
 * LiveData observer for the history screen that passes each new NetworkState to the activity's
 * item controller. The raw Object is cast to NetworkState, so an emitted value of any other type
 * throws ClassCastException.
 */
package app.garnero.listener;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.garnero.activity.GarneRoHistoryActivity;

import androidx.lifecycle.Observer;

public final class NetworkStateObserver<T> implements Observer {
    public final GarneRoHistoryActivity activity;

    public NetworkStateObserver(GarneRoHistoryActivity garneRoHistoryActivity) {
        this.activity = garneRoHistoryActivity;
    }

    @Override
    public void onChanged(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        this.activity.getItemController().setNetworkState(networkState);
    }
}
