/*
 * Schedules a reminder notification through WorkManager for 18:00 one month before an estimated
 * date. The work is named after the good's id.
 */
package reminder

import androidx.work.WorkManager
import android.content.Context
import app.notification2.Notification
import app.notification2.NotificationScheduler
import fr.melrovik.app.R
import java.time.LocalDate

class MitaToScheduler(
    private val context: Context,
) {
    /**
     * Lazy, so the WorkManager instance is only looked up when the first reminder is scheduled.
     */
    private val workManager by lazy { WorkManager.getInstance(context) }

    suspend fun scheduleReminder(goodId: String, estimatedDate: LocalDate) {
        // The work id is the goodId followed by a fixed suffix; for example, "abc" becomes
        // "abc_inspection_reminder". Each good therefore always gets the same id.
        val id = "${goodId}${WORK_NAME_SUFFIX}"
        val notification = Notification(
            title = context.getString(R.string.push_notification_reminder_inspection_title),
            body = context.getString(R.string.push_notification_reminder_step_body),
        )
        // minusMonths clamps to the end of the month, so an estimated date of 31 March gives 28 or
        // 29 February at 18:00. The result is a LocalDateTime with no time zone attached.
        val sendNotificationAt = estimatedDate
            .minusMonths(1)
            .atTime(18, 0)

        NotificationScheduler(workManager).scheduleNotification(
            workId = id,
            notification = notification,
            time = sendNotificationAt,
        )
    }

    private companion object {
        const val WORK_NAME_SUFFIX = "_inspection_reminder"
    }
}
