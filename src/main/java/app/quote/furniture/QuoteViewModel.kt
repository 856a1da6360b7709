/*
 * Base contract for the furniture quote screen: an observable state, a next-step action and a
 * dialog dismissal.
 */
package app.quote.furniture

import app.common.viewmodel.LifecycleAwareBase
import furniture.HQFurnitureChoice
import furniture.HQFurnitureViewState
import kotlinx.coroutines.flow.StateFlow

abstract class QuoteViewModel : LifecycleAwareBase() {

    abstract val uiState: StateFlow<HQFurnitureViewState>

    abstract fun onRequestNext(viewData: HQFurnitureChoice)

    abstract fun dismissDialog()

}
