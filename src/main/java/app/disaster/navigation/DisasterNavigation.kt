/*
 * Navigation contract for the disaster flow. Only navigateToResult has a default, which delegates
 * to DisasterNavigationHelper.handleFrom, whose body is empty.
 */
package app.disaster.navigation

import ui.navigation.NavigationHost

interface DisasterNavigation {
    fun navigateToHome(from: NavigationHost)
    fun navigateToHelp(from: NavigationHost)
    fun navigateToResult(from: NavigationHost) = DisasterNavigationHelper.handleFrom(this, from)
    fun navigateToList(from: NavigationHost)
    fun navigateToDetail(from: NavigationHost)
}
