/*
 * Keeps a viewer's watching session in a foreground service whose notification reopens the app on
 * the watched channel, and reports the watch time when the user removes the app's task.
 * onStartCommand stores the channel, reference number and start time from the starting intent, and
 * onTaskRemoved uses them to compute the duration. Teardown releases the shared video pipeline and
 * saves the duration to a local offline table keyed by reference number. It then sends an END
 * tracking request only when a network is present and both ids are non-blank. The offline row is
 * removed only on a successful reply, and the service stops at once without waiting for that
 * reply.
 */
package com.dravavel.whalelivestream.livestream.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.enumtype.TrackWatchingTimeAction
import com.dravavel.whalelivestream.model.ErrorInfo
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity
import com.dravavel.whalelivestream.network.body.TrackWatchingTimeBody
import com.dravavel.whalelivestream.network.response.Channel
import com.dravavel.whalelivestream.room.table.PlayerOfflineTableUtil
import com.whalemediamy.whalelive.R
import app.beauty.agora.LocalVideoHelper
import app.network.api.LiveStreamApi
import app.ui.callback.AppUtils
import io.agora.rtc.RtcEngine

class LiveStreamPlayerService : Service() {

    private val notificationChannelId = "CHANNEL_ID"
    private val notificationChannelName = "CHANNEL_NAME"
    private val notificationChannelDesc = "CHANNEL_DESC"

    var channel: Channel? = null
    /**
     * Keys the offline row and the tracking request; if it is null or blank, no request is sent.
     */
    var referenceNo: String? = null
    var startTimestamp: Long = 0

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // stopSelfResult stops only if startId is still the latest start, so a newer start request
        // keeps the service alive.
        if (intent?.action == "STOP_SERVICE") {
            stopForeground(true)
            stopSelfResult(startId)
        } else {
            channel = intent?.getSerializableExtra("INTENT_CHANNEL") as? Channel
            referenceNo = intent?.getStringExtra("INTENT_REF_NO")
            startTimestamp = intent?.getLongExtra("INTENT_STARTING_TIMESTAMP", 0) ?: 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This local hides the parameter only inside this block; the return statement
                // still passes the original intent.
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtra("INTENT_CHANNEL", channel)
                // Tells the splash screen it was opened from this notification, together with the
                // channel to return to.
                intent.putExtra("CHANNEL_FROM_SERVICE", true)
                // Starts a fresh task and clears any existing one, so tapping the notification
                // begins at the splash screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Wraps the intent with the splash activity's declared parent stack; request code
                // 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras with
                // the latest channel.
                val pendingIntent = TaskStackBuilder.create(this).run {
                    addNextIntentWithParentStack(intent)
                    getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
                }
                val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId).apply {
                    setContentIntent(pendingIntent)
                    setSmallIcon(R.mipmap.ic_launcher)
                    setContentTitle(getString(com.netease.nimlib.R.string.app_name))
                    setContentText(getString(R.string.watching_live, channel?.profileName))
                    setDeleteIntent(null)
                    setAutoCancel(true)
                }
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        notificationChannelId,
                        notificationChannelName,
                        NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        setSound(null, null)
                        description = notificationChannelDesc
                    }
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                val notification = notificationBuilder.build()
                // With a fixed id, a new watch session replaces the previous notification instead
                // of adding another.
                startForeground(1338, notification)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        println("onTaskRemoved called")
        super.onTaskRemoved(rootIntent)
        LocalVideoHelper.faceUnityRenderer?.release()
        LocalVideoHelper.faceUnityRenderer = null
        LocalVideoHelper.cameraManager?.stopCapture()
        LocalVideoHelper.rtcEngine?.leaveChannel()
        RtcEngine.destroy()
        LocalVideoHelper.rtcEngine = null
        val endTimestamp: Long = System.currentTimeMillis()
        // An unset start time gives a duration of 0 seconds.
        if (startTimestamp <= 0L) {
            startTimestamp = endTimestamp
        }
        // Truncates to whole seconds: 59,999 ms elapsed gives 59.
        val updateWatchDurationInSeconds: Long = (endTimestamp - startTimestamp) / 1000
        // Saved before the request, so the watch time is kept if the request fails or is skipped.
        PlayerOfflineTableUtil.INSTANCE.insertOrUpdate(referenceNo, channel?.channelId, updateWatchDurationInSeconds)

        val connectivityManager =
            MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var networkAvailable = false
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val cm = connectivityManager
                val network = cm?.activeNetwork
                // True only when an active network with known capabilities exists; reachability is
                // not tested.
                networkAvailable = (network != null && cm?.getNetworkCapabilities(network) != null)
            } else {
                val info = connectivityManager?.activeNetworkInfo
                networkAvailable = (info != null)
            }
        }
        // With a blank or missing id no request is made, and the offline row stays as saved.
        if (networkAvailable && !channel?.channelId.isNullOrBlank()&&!referenceNo.isNullOrBlank()){
            val trackWatchingTimeBody = TrackWatchingTimeBody(
                TrackWatchingTimeAction.END.value,
                channel?.channelId,
                updateWatchDurationInSeconds,
                true,
                referenceNo
            )
            AppUtils.subscribeWithCallbacks(
                LiveStreamApi.Companion.INSTANCE.instance.trackWatchingTime(trackWatchingTimeBody),
                {
                    // Deletes by reference number, the same key used when the row was saved above.
                    referenceNo?.let {
                        PlayerOfflineTableUtil.INSTANCE.delete(it)
                    }
                },
                ErrorIgnoringPlayerCallback
            )
        }

        // Stops right away; the request callback can still run later in the same process after the
        // service has stopped.
        stopSelf()
    }

    /**
     * Discards the error without logging, so a failed request leaves its offline row in place.
     */
    private object ErrorIgnoringPlayerCallback : ((ErrorInfo) -> Unit) {
        override fun invoke(p1: ErrorInfo) {}
    }

}
