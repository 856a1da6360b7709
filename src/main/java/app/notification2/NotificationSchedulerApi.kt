/*
 * Contract for scheduling a notification at a given time under a work id, and cancelling it by
 * that id.
 */
package app.notification2

import java.time.LocalDateTime

interface NotificationSchedulerApi {
    suspend fun scheduleNotification(workId: String, notification: Notification, time: LocalDateTime)
    suspend fun cancelNotification(workId: String)
}
