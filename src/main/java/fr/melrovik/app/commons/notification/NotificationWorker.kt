/*
 * Runs as a WorkManager task that turns the worker's input data into a posted notification. doWork
 * reads the content through fromWorkData, and when that yields a value, buildNotification adds a
 * tap action that reopens MelrovikActivity, then posts the notification under an id taken from the
 * work request id. When there is no content, nothing is posted, and the task reports success
 * either way.
 */
package fr.melrovik.app.commons.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import fr.melrovik.app.R
import fr.melrovik.app.views.MelrovikActivity
import app.notification2.Notification as NotificationContent
import app.notification2.fromWorkData

class NotificationWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    private fun buildNotification(notification: NotificationContent): Notification {
        val intent = Intent(context, MelrovikActivity::class.java).apply {
            // Tapping clears any existing task and starts MelrovikActivity afresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent and refreshes its extras rather than creating a new one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(context, "10003")
            .setSmallIcon(R.drawable.ic_launcher_notif)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body))
            .setAutoCancel(true)
            .build()
    }

    override fun doWork(): Result {
        val notification = workerParameters.inputData.fromWorkData()

        if (notification != null) {
            val builtNotification = buildNotification(notification)

            // The id comes from the work request's UUID, so each run gets its own notification
            // rather than replacing the last one.
            NotificationManagerCompat.from(context).notify(
                workerParameters.id.hashCode(),
                builtNotification
            )
        }

        return Result.success()
    }
}
