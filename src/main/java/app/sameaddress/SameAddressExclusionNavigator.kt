/*
 * Lets a host react when the flow continues or its view model changes.
 */
package app.sameaddress

import app.feature.nav.NavigationCallbacks

interface SameAddressExclusionNavigator {

    fun onContinue(from: NavigationCallbacks)

    fun onViewModelUpdated(sameAddressExclusionDialogViewModel: NavigationCallbacks)

}
