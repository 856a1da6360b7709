/*
 * Creates the same-address exclusion dialog, wrapping the navigator in a NavigationDelegate and
 * passing it with the tracker to SameAddressExclusionDialog.newInstance.
 */
package app.navigation20

import analytics.EventHandler
import app.dialog12.SameAddressExclusionDialog
import app.feature.nav.NavigationDelegate
import app.sameaddress.SameAddressExclusionNavigator

object NavigationScreenFactory {

    fun createScreen(
        navigation: SameAddressExclusionNavigator, tracker: EventHandler
    ): SameAddressExclusionDialog {
        return SameAddressExclusionDialog.newInstance(
            NavigationDelegate(navigation),
            tracker
        )
    }
}
