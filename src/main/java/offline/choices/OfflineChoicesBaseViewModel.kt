/*
 * Base for offline-choice view models: exposes the choices UI state as a StateFlow and takes
 * choice selections.
 */
package offline.choices

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import offline.TorriTecViewData
import offline.OfflineChoicesViewData

abstract class OfflineChoicesBaseViewModel : LifecycleAwareBase() {

    internal abstract fun onChoiceSelected(choice: TorriTecViewData)

    internal abstract val uiState: StateFlow<OfflineChoicesViewData>

}
