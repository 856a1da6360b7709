/*
 * Contract the category screen relies on: a read-only state flow plus handlers for the user
 * actions it forwards.
 */
package app.renrilix.lormerix

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

abstract class LormeRixCategoryBaseViewModel : LifecycleAwareBase() {
    abstract val viewState: StateFlow<CQLormeRixCategoryViewState>

    abstract fun resetState()

    abstract fun navigateToNext()

    abstract fun onUsedForBusinessChanged(value: Boolean)

    abstract fun onNextClicked()
}
