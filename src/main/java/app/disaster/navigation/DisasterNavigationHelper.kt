package app.disaster.navigation

import ui.navigation.NavigationHost

object DisasterNavigationHelper {
    // Default navigation handler: does nothing.
    @JvmStatic
    fun handleFrom(navigation: DisasterNavigation, from: NavigationHost) {
    }
}
