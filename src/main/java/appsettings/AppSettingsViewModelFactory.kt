/*
 * Builds the consents screen by putting the preferences source, the optional navigation listener
 * and the tracker into a ConsentsViewModel, then passing that view model to
 * ConsentsFragment.create.
 */
package appsettings

import app.analytics.GlobalTracker
import app.consent.listener.ConsentListener
import app.consents.ConsentsViewModel
import app.settings3.UserPreferences
import consents.ConsentsFragment

object AppSettingsViewModelFactory {
    fun create(
        appPreferencesLocalDataSource: UserPreferences,
        navigation: ConsentListener?,
        tracker: GlobalTracker,
    ): ConsentsFragment {
        val viewModel = ConsentsViewModel(
            appPreferencesLocalDataSource = appPreferencesLocalDataSource,
            globalTracker = tracker,
            navigation = navigation,
        )
        // The same tracker instance goes to both the view model and the fragment.
        return ConsentsFragment.create(viewModel = viewModel, tracker = tracker)
    }
}
