/*
 * Checks whether the device has an active network and, if it does not, sets the owner's player to
 * the no-internet status. When a network is present it changes nothing.
 */
package app.gift.sheet;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.LiveStreamPlayerStatus;

public final class NetworkCheckRunnable implements Runnable {

	public final AgoraEventHandler owner;

	public NetworkCheckRunnable(AgoraEventHandler owner) {
		this.owner = owner;
	}

	public final void run() {
		// A missing or unexpected connectivity service leaves networkActive false, so the player
		// is marked offline.
		Object    networkService = MyApplication.getInstance().getSystemService("connectivity");
		ConnectivityManager manager = (ConnectivityManager)(networkService instanceof ConnectivityManager ? networkService : null);
		boolean   networkActive   =  false;
		if(manager != null) {
			boolean connected = false;
			// API 23 and later need an active network that reports capabilities; older releases
			// only need active network info.
			if (Build.VERSION.SDK_INT >= 23) {
				Network   activeNetwork =  manager.getActiveNetwork();
				if(activeNetwork  != null){
					NetworkCapabilities    devicesCapability  =  manager.getNetworkCapabilities(activeNetwork);
					if(devicesCapability != null){
						connected  = true;
					}else{
						 connected  = false;
					}
				}
				networkActive    =  connected;
			} else {
				NetworkInfo  networkInfo  =  manager.getActiveNetworkInfo();
				networkActive  =   (null != networkInfo);
			}
		}
		// Only the offline case updates the status; regaining a network is not reported here.
		if(!networkActive){
			LivePlayerFragment.setPlayerStatusDefault(this.owner.player, LiveStreamPlayerStatus.NO_INTERNET, null, 2);
		}
	}
}
