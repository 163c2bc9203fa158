package app.live.ui;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;

/**
 * Three holders: connection status, message text and network state.
 */
public abstract class NetworkViewModel {
  public i2.o.s<ConnectionStatus> connectionStatus = new i2.o.s<>();
  public i2.o.s<String> message = new i2.o.s<>();
  public i2.o.s<NetworkState> networkState = new i2.o.s<>();
}
