/*
 * Builds and posts a system notification for an incoming CustomNotification. The push payload is
 * turned into a NotificationModel, which supplies the notification title, the extra handed to
 * MainActivity and the notification id. The title parameter becomes the body text. Every step sits
 * in one try block, so a payload that cannot be mapped or read stops here with a printed stack
 * trace and no notification, and the caller never sees an exception.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.state.AppState
import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.model.NotificationModel
import com.dravavel.whalelivestream.module.main.activity.MainActivity
import com.google.gson.Gson
import com.netease.nimlib.R
import com.netease.nimlib.sdk.msg.model.CustomNotification

object PushNotifier {
    @JvmStatic
    fun showNotification(
        context: Context,
        title: String,
        customNotification: CustomNotification
    ) {
        try {


            // Serialising pushPayload to JSON with Gson and parsing it back maps the payload's
            // keys onto NotificationModel fields by name.
            val notificationModel =
                Gson().fromJson(
                    Gson().toJson(customNotification.pushPayload),
                    NotificationModel::class.java
                )

            val resultIntent = Intent()

            // The intent targets MainActivity only when AppState.isActive is false; otherwise the
            // PendingIntent wraps an Intent with no component.
            if (!AppState.isActive) {
                resultIntent.setClass(context, MainActivity::class.java)
                resultIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Intent matching for PendingIntents compares the action but not the extras, so a
                // new action per call stops request code 0 from matching an earlier intent that
                // carries an older model.
                resultIntent.action = System.currentTimeMillis().toString()
                resultIntent.putExtra("INTENT_OBJECT", notificationModel)
            }

            val resultPendingIntent = PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_ONE_SHOT
            )

            val soundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // Notification channels exist only from API 26. Creating a channel whose id is already
            // registered does not fail, so running this block and the one below on every call is
            // harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "CHANNEL_ID",
                    "CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = "CHANNEL_DESC"
                val notificationManager =
                    context.getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)
            }

            // Falls back to the app_name string of the imported R when the payload title is null,
            // empty or whitespace.
            val push_title =
                if (notificationModel.notificationTitle.isNullOrBlank())
                    MyApplication.getInstance().getString(R.string.app_name) else notificationModel.notificationTitle


            // The builder uses the same "CHANNEL_ID" that is registered above, which the
            // notification needs on API 26 and later.
            val notificationBuilder = NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(com.whalemediamy.whalelive.R.mipmap.ic_launcher)
                .setContentTitle(push_title)
                .setContentText(title)
                .setSound(soundUri)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)


            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


            //for oreo build
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "CHANNEL_ID",
                    "CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = "CHANNEL_DESC"
                notificationManager.createNotificationChannel(channel)
            }

            //make unique notification id depend on type+id
            var notificationId = 0
            // A missing id becomes 0.
            val idKey = notificationModel.id?.toInt() ?: 0
            // The same type and positive id always give the same notificationId, so a repeated
            // push replaces the earlier notification instead of stacking. With an id of 0 or
            // below, all pushes of one type share an id, and with a null type as well everything
            // uses 0.
            notificationId =
                if (idKey > 0) (notificationModel.type + idKey).hashCode() else if (notificationModel.type != null) notificationModel.type.hashCode() else 0
            notificationManager.notify(
                notificationId, notificationBuilder.build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
}
