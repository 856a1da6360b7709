/*
 * Abstract lifecycle-aware view model contract for drala bex screens: subclasses supply a view
 * state flow and handle the item the user selects.
 */
package app.renvotix

import app.common.viewmodel.LifecycleAwareBase
import app.contract.status.VSDralaBexViewState as DralaBexViewState
import app.ui.labels.LabelledItem
import kotlinx.coroutines.flow.StateFlow

abstract class AlveNexDralaBexBaseViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<DralaBexViewState>

    abstract fun didSelectItem(item: LabelledItem)
}
