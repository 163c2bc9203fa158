/*
 * Keeps a live broadcast running as a foreground service, and when the user removes the app's task
 * it tears down the video pipeline and reports how the broadcast ended. onStartCommand stores the
 * channel and start time from the starting intent, and onTaskRemoved later reads them to work out
 * the duration. Teardown first saves the duration and view count to a local offline table. Then,
 * if a network is present, it asks the server to delete the channel and clears that row only on
 * success. Every teardown path ends by killing the app's process, after the reply when a request
 * is made.
 */
package com.dravavel.whalelivestream.livestream.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import android.os.Process
import androidx.core.app.NotificationCompat
import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.model.ErrorInfo
import com.dravavel.whalelivestream.network.body.DeleteChannelBody
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.room.table.HostOfflineTableUtil
import com.whalemediamy.whalelive.R
import app.beauty.agora.LocalVideoHelper
import app.network.api.LiveStreamApi
import app.ui.callback.AppUtils
import io.agora.rtc.RtcEngine

class LiveStreamHostService : Service() {

    companion object {
        /**
         * Static and shared by all instances; this class only reads it, sending its value with
         * both the offline record and the delete request.
         */
        @JvmField
        var viewCount = 0
    }

    private val notificationChannelId: String = "CHANNEL_ID"
    private val notificationChannelName: String = "CHANNEL_NAME"
    private val notificationChannelDesc: String = "CHANNEL_DESC"

    var channel: Channel? = null
    /**
     * Epoch milliseconds; 0 means the starter passed none, which teardown treats as a zero-length
     * broadcast.
     */
    var startTimestamp: Long = 0

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A stop request drops the foreground state, and stopSelfResult stops the service only if
        // startId is still the latest start, so a newer start keeps it running.
        if (intent?.action == "STOP_SERVICE") {
            stopForeground(true)
            stopSelfResult(startId)
        } else {
            // A missing extra, or one that is not a Channel, leaves channel null, and teardown
            // then records and sends a null channel id.
            channel =
                intent?.getSerializableExtra("INTENT_CHANNEL") as? Channel
            startTimestamp =
                intent?.getLongExtra("INTENT_STARTING_TIMESTAMP", 0) ?: 0
            // Below API 26 the service runs without a foreground notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The same channel id always gives the same notification id, so restarting for
                // that channel replaces its notification; with no id the fixed value 1338 is used.
                val serviceNotificationID: Int = channel?.channelId?.hashCode() ?: 1338
                val notificationBuilder: NotificationCompat.Builder =
                    NotificationCompat.Builder(this, notificationChannelId)
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                notificationBuilder.setContentTitle(getString(com.netease.nimlib.R.string.app_name))
                notificationBuilder.setContentText(getString(R.string.live_streaming))
                notificationBuilder.setDeleteIntent(null)
                notificationBuilder.setAutoCancel(true)
                val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as (NotificationManager)
                // The notification channel has to exist before the notification is posted, so it
                // is created before startForeground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel: NotificationChannel =
                        NotificationChannel(
                            notificationChannelId,
                            notificationChannelName,
                            NotificationManager.IMPORTANCE_LOW
                        )
                    var audioAttributes: android.media.AudioAttributes? = null
                    notificationChannel.setSound(null, audioAttributes)
                    notificationChannel.description = notificationChannelDesc
                    notificationManager.createNotificationChannel(
                        notificationChannel
                    )
                }
                val notification = notificationBuilder.build()
                startForeground(serviceNotificationID, notification)
            }
        }
        // Returns the base Service start mode, so a restart by the system can deliver a null
        // intent, leaving channel null and the timestamp 0.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        println("onTaskRemoved called")
        super.onTaskRemoved(rootIntent)
        // Renderer and camera are released before the RTC channel is left and the engine
        // destroyed; the shared helper fields are nulled so no later caller reuses a destroyed
        // object.
        LocalVideoHelper.faceUnityRenderer?.release()
        LocalVideoHelper.faceUnityRenderer = null
        LocalVideoHelper.cameraManager?.stopCapture()
        LocalVideoHelper.rtcEngine?.leaveChannel()
        RtcEngine.destroy()
        LocalVideoHelper.rtcEngine = null
        val endTimestamp: Long = System.currentTimeMillis()
        // An unset start time makes the duration zero rather than the whole time since the epoch.
        if (startTimestamp <= 0L) {
            startTimestamp = endTimestamp
        }
        // Integer division truncates: a start of 1,000,000 ms and an end of 1,065,500 ms give 65
        // seconds.
        val durationInSecond: Long = (endTimestamp - startTimestamp) / 1000
        // Saved before any request, so the record survives if the request fails.
        HostOfflineTableUtil.INSTANCE.insertOrUpdate(channel?.channelId, durationInSecond, viewCount)

        val channelID: String? = channel?.channelId
        val context = MyApplication.getInstance()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var networkAvailable = false
        // Checks only that an active network exists, not that it reaches the server.
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val cm = connectivityManager
                val network = cm?.activeNetwork
                if (network != null) {
                    val cap = cm?.getNetworkCapabilities(network)
                    if (cap != null) networkAvailable = true
                }
            } else {
                val info = connectivityManager?.activeNetworkInfo
                if (info != null) networkAvailable = true
            }
        }
        if (networkAvailable) {
            val deleteChannelBody: DeleteChannelBody =
                DeleteChannelBody(channelID, viewCount, durationInSecond)
            // The process stays alive until this request answers, and both callbacks then end it.
            AppUtils.subscribeWithCallbacks(
                LiveStreamApi.Companion.INSTANCE.instance.deleteChannel(deleteChannelBody),
                {
                    // The offline row is cleared only after the server confirms, so an error
                    // leaves it stored.
                    HostOfflineTableUtil.INSTANCE.delete(channel?.channelId)
                    Process.killProcess(Process.myPid())
                },
                { error: ErrorInfo ->
                    ErrorIgnoringHostCallback(error)
                    Process.killProcess(Process.myPid())
                }
            )
        } else {
            // Ends the app's own process at once when there is no request to wait for.
            Process.killProcess(Process.myPid())
            stopSelf()
        }
    }

    /**
     * No-op error handler: failures are neither logged nor retried.
     */
    private object ErrorIgnoringHostCallback : ((ErrorInfo) -> Unit) {
        override fun invoke(p1: ErrorInfo) {}
    }

}
