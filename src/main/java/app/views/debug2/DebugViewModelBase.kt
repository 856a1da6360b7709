/*
 * Declares what a debug screen relies on: a StateFlow of DebugViewData to render, plus navigation,
 * crash and forced-logout actions, on top of LifecycleAwareBase.
 */
package app.views.debug2

import app.common.viewmodel.LifecycleAwareBase
import app.debug.DebugViewData
import kotlinx.coroutines.flow.StateFlow

abstract class DebugViewModelBase : LifecycleAwareBase() {
    abstract fun observeUiState(): StateFlow<DebugViewData>

    abstract fun navigateToLogin()
    abstract fun navigateToDebugMenu()

    abstract fun forceCrash()
    abstract fun openSupport()
    abstract fun openDebugTools()

    abstract fun forceLogout()
}
