/*
 * Holds the observable fields that screens watch for loading progress, paging network state and
 * user-facing messages.
 */
package app.live.ui;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;

public abstract class NetworkViewModel {
  /**
   * Posted values drive a ConnectionStatusObserver when a screen registers one.
   */
  public androidx.lifecycle.MutableLiveData<ConnectionStatus> connectionStatus = new androidx.lifecycle.MutableLiveData<>();
  public androidx.lifecycle.MutableLiveData<String> message = new androidx.lifecycle.MutableLiveData<>();
  public androidx.lifecycle.MutableLiveData<NetworkState> networkState = new androidx.lifecycle.MutableLiveData<>();
  // The paged sources' error handlers write the message text under this name.
  public androidx.lifecycle.MutableLiveData<String> errorMessage = message;
}
