/*
 * Reports itself to an optional callback, as detached when going back and attached when going
 * forward.
 */
package app.navigation

import callback.Callback

class NavigationItem(private val navigation: Callback?) : Navigable {

    companion object {
        private val TAG: String = NavigationItem::class.java.simpleName
    }

    override fun onBack() {
        // With a null callback, both navigation calls do nothing.
        navigation?.onDetached(this)
    }

    override fun onForward() {
        navigation?.onAttached(this)
    }
}
