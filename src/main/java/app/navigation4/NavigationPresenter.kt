/*
 * On release, asks the optional navigator to navigate away from this presenter; with no navigator,
 * nothing happens.
 */
package app.navigation4

import navigation2.Navigator

class NavigationPresenter(private val navigation: Navigator?) : Releasable {

    override fun release() {
        navigation?.navigateFrom(this)
    }

    companion object {
        private val TAG = NavigationPresenter::class.java.simpleName
    }
}
