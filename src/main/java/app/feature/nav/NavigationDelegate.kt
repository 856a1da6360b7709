/*
 * Implements the callbacks by forwarding to the navigator: onNext calls onViewModelUpdated and
 * onBack calls onContinue, each passing itself.
 */
package app.feature.nav

import app.sameaddress.SameAddressExclusionNavigator

class NavigationDelegate(
    private val navigation: SameAddressExclusionNavigator
) :
    NavigationCallbacks() {

    override fun onNext() {
        navigation.onViewModelUpdated(this)
    }

    override fun onBack() {
        navigation.onContinue(this)
    }

}
