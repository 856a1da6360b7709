package drabebex.type

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import quote.adq.AdqType
import quote.adq.ADQTypeViewState as AdqTypeViewState

/**
 * Base view model for the additional driver (ADQ) type step
 */
abstract class TypeViewModelBase: LifecycleAwareBase() {
    /**
     * Called when a type has been chosen by the user
     */
    abstract fun onTypeSelected(type: AdqType)

    /**
     * Exposes the available types
     */
    abstract val state: StateFlow<AdqTypeViewState>
}
