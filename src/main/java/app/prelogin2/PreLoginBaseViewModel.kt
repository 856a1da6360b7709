/*
 * Defines the contract for pre-login screen models built on LifecycleAwareBase: callers drive them
 * through user actions and lifecycle hooks, and read the screen through one PreLoginViewState
 * stream.
 */
package app.prelogin2

import app.common.viewmodel.LifecycleAwareBase
import app.prelogin.PreLoginViewState
import kotlinx.coroutines.flow.StateFlow

abstract class PreLoginBaseViewModel : LifecycleAwareBase() {
    abstract fun onAdditionalActionRequested()

    abstract fun onEnter()

    abstract fun onExit()

    abstract fun stopLoading()

    abstract fun dismissError()

    abstract fun onLoginClicked()

    abstract val state: StateFlow<PreLoginViewState>

    abstract fun onCleared()
}
