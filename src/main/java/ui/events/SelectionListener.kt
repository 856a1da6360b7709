/*
 * Callback that receives a NotificationContextBase when it is selected.
 */
package ui.events

import app.landing.notification.NotificationContextBase

interface SelectionListener {
    fun onSelected(from: NotificationContextBase)
}
