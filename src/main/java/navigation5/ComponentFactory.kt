/*
 * Builds a TrackedScreen from a navigation listener and an event tracker by delegating to
 * TrackedScreen.create.
 */
package navigation5

import analytics.EventHandler
import app.navigation17.NavigationListener
import landing.screen.TrackedScreen

object ComponentFactory {
    fun create(
        navigation: NavigationListener,
        tracker: EventHandler
    ): TrackedScreen = TrackedScreen.create(navigation, tracker)
}
