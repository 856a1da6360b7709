/*
 * Callbacks for entering and leaving a screen, each naming the originating BaseViewModel.
 */
package app.navigation.listener2

import regularization.success.BaseViewModel

interface NavigationListener {
    fun onEnter(from: BaseViewModel)
    fun onExit(from: BaseViewModel)
}
