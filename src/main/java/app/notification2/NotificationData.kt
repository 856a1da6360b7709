/*
 * Rebuilds a Notification from Data, returning null when the title key is missing.
 */
package app.notification2

import androidx.work.Data

fun Data.fromWorkData(): Notification? {
  val title = getString(Notification.NOTIFICATION_TITLE)
  val body = getString(Notification.NOTIFICATION_BODY)

  return title?.let { Notification(it, body) }
}
