/*
 * Defines the contract for the garages presentation screen: a read-only state stream plus
 * user-action and lifecycle hooks for concrete view models built on LifecycleAwareBase.
 */
package tordania

import app.common.viewmodel.LifecycleAwareBase
import garage.presentation.TordaNiaPresentationViewState as TordaNiaPresentationState
import kotlinx.coroutines.flow.StateFlow

abstract class PresentationViewModel : LifecycleAwareBase(
) {
    abstract val state: StateFlow<TordaNiaPresentationState>
    abstract fun requestGaragesLocations()
    abstract fun showEmptyState()
    abstract fun didDismissDialog()

    abstract fun onStart()
    abstract fun onStop()
    abstract fun onViewCreated()
    abstract fun cancelRequest()
}
