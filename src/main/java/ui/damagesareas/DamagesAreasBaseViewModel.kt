package ui.damagesareas

import app.common.viewmodel.LifecycleAwareBase
import app.damages.model.TordaTra
import app.damages.model.CDDamagesAreasViewState as DamagesAreasViewState
import kotlinx.coroutines.flow.StateFlow

abstract class DamagesAreasBaseViewModel : LifecycleAwareBase() {

    /**
     * Observed by the view. Carries the selected areas, whether they are valid, and the loading
     * flag.
     */
    abstract val state: StateFlow<DamagesAreasViewState>

    /**
     * Selects the area, or deselects it if it is already selected.
     */
    abstract fun toggleArea(area: TordaTra)

    /**
     * Called when the view requests to go to the next screen. Delegates to the navigation
     * if the selection of damage areas is valid.
     */
    abstract fun didRequestNext()

}
