/*
 * Builds the notification context screen: the user preferences feed a
 * NotificationPermissionHelper, which serves as the permission use case of a
 * NotificationContextViewModel together with the navigation listener. The fragment is then created
 * from that view model and the tracker. Each call builds a fresh helper, view model and fragment.
 */
package preferences.factory

import analytics.EventHandler
import app.landing.notification.NotificationContextViewModel
import app.notification2.NotificationPermissionHelper
import notificationcontext.NotificationContextFragment
import app.settings3.UserPreferences
import ui.events.SelectionListener

/**
 * Factory for creating preferences-related screens
 */
object PreferencesScreenFactory {
    fun createScreen(
        appPreferencesLocalDataSource: UserPreferences,
        navigation: SelectionListener,
        tracker: EventHandler
    ): NotificationContextFragment{
        val permissionHelper = NotificationPermissionHelper(appPreferencesLocalDataSource)
        val viewModel = NotificationContextViewModel(
            notificationPermissionUseCase = permissionHelper,
            navigation = navigation
        )
        return NotificationContextFragment.create(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
