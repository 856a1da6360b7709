/*
 * Holds the vibration pattern and notification color shared by channel setup and Batch push
 * defaults.
 */
package app.notification

import app.resources2.ResourceIdProvider

object NotificationStyle {
    val vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
    val notificationColor = ResourceIdProvider.resourceId
}
