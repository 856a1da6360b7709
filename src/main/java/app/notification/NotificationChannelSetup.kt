/*
 * Sets the Batch push defaults and registers the app's Android notification channels. initialize
 * applies the push settings first, then creates channel "10002" and channel "10003". Both channels
 * have high importance, a red light and the vibration pattern from NotificationStyle. Below API
 * level 26 no channel is created, but the push defaults still apply.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import app.R
import com.batch.android.Batch.Push

object NotificationChannelSetup {

    private fun setupPushDefaults(context: Context) {
        Push.setSmallIconResourceId(R.drawable.ic_notification)
        // This override sends Batch pushes to the "10002" channel that initialize creates.
        Push.getChannelsManager().setChannelIdOverride("10002")
        Push.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.logo_avatar))
        Push.setManualDisplay(true)
        Push.setNotificationsColor(NotificationStyle.notificationColor)
    }

    private fun createChannel(context: Context, channelId: String, channelName: Int, description: Int? = null) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            // If the service is not a NotificationManager, the safe cast gives null and both calls
            // below are skipped silently.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            val notificationChannel = NotificationChannel(
                channelId,
                context.getString(channelName),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = NotificationStyle.vibrationPattern
                // A description is set only when a resource id is passed, so the "10002" channel
                // gets none.
                description?.let { desc -> setDescription(context.getString(desc)) }
            }

            notificationManager?.createNotificationChannel(notificationChannel)
            // Channel "10001" is deleted once per createChannel call, which is twice per
            // initialize.
            notificationManager?.deleteNotificationChannel("10001")
        }
    }

    fun initialize(context: Context) {
        setupPushDefaults(context)
        createChannel(context, "10002", R.string.firebase_notification_channel)
        createChannel(
            context = context,
            channelId = "10003",
            channelName = R.string.coaching_notification_channel_name,
            description = R.string.coaching_notification_channel_description
        )
    }
}
