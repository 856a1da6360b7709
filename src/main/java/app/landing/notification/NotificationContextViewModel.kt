/*
 * Handles a fragment's permission request: in the inherited coroutine scope it asks the helper for
 * notification permission, then reports itself as selected to the navigation listener.
 */
package app.landing.notification

import androidx.fragment.app.Fragment
import app.logging.Logger
import app.notification2.NotificationPermissionHelper
import kotlinx.coroutines.launch
import ui.events.SelectionListener

class NotificationContextViewModel(
    private val notificationPermissionUseCase: NotificationPermissionHelper,
    private val navigation: SelectionListener
): NotificationContextBase() {

    override fun didRequestPermission(fragment: Fragment) {
        Logger.logDebug(TAG, "didRequestPermission")
        scope.launch {
            notificationPermissionUseCase.requestPermission(fragment)
            // This runs only after requestPermission returns, because both calls share one
            // coroutine; if that call throws, navigation is skipped.
            navigation.onSelected(this@NotificationContextViewModel)
        }
    }

    companion object {
        private val TAG = NotificationContextViewModel::class.java.simpleName
    }
}
