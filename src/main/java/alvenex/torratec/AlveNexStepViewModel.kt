/*
 * Contract for a step screen: it exposes a read-only view state and reacts to item selection and
 * dialog dismissal.
 */
package alvenex.torratec

import app.common.viewmodel.LifecycleAwareBase
import app.ui.labels.LabelledItem
import kotlinx.coroutines.flow.StateFlow
import oldcar.TorraTecViewState

abstract class AlveNexStepViewModel: LifecycleAwareBase() {

    abstract val state: StateFlow<TorraTecViewState>

    abstract fun onItemSelected(item: LabelledItem)

    abstract fun onDialogDismissed()
}
