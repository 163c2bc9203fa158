/*
 * Runs on the UI thread after the engine reports a lost connection, and chooses between warning
 * the user and ending the stream. It first checks for an active network and returns if one exists.
 * With no network, a stream that has a channel cover and room info only shows a no-internet
 * message. In any other state the live stream is ended.
 */
package app.livestream.agora.event;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.model.livestream.VJLiveInfoModel;
import com.whalemediamy.whalelive.R;

public final class NetworkCheckRunnable implements Runnable {
    public final AgoraEventHandler handler;

    public NetworkCheckRunnable(AgoraEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        boolean activeNetworkInfo;
        Object systemService = MyApplication.getInstance().getSystemService("connectivity");
        // A missing system service, or one of another type, is treated as no connectivity.
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        if (connectivityManager != null) {
            // getActiveNetwork and getNetworkCapabilities need API 23, so older versions fall back
            // to getActiveNetworkInfo.
            if (Build.VERSION.SDK_INT >= 23) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                activeNetworkInfo = activeNetwork != null && connectivityManager.getNetworkCapabilities(activeNetwork) != null;
            } else {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo() != null;
            }
        } else {
            activeNetworkInfo = false;
        }
        if (activeNetworkInfo) {
            return;
        }
        LiveStreamActivity activity = handler.activity;
        VJLiveInfoModel liveInfoModel;
        if (activity.channelCover != null && (liveInfoModel = activity.liveInfoModel) != null && liveInfoModel.getRoomInfo() != null) {
            activity.showMessage(activity.getString(R.string.internet_not_connection));
        } else {
            // Reached when the channel cover, the live-info model or its room info is null.
            handler.activity.endLive(null);
        }
    }
}
