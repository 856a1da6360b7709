/*
 * Declares the contract for the damaged-area step: a screen picks an area, observes the exposed
 * state flow, then asks to move on.
 */
package claim.glass.windshield

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import windshield.damage.area.BravoNorArea
import windshield.damage.area.CGCDBravoNorAreaViewState as BravoNorAreaViewState

abstract class BaseBravoNorAreaViewModel : LifecycleAwareBase() {
    abstract fun selectArea(selectedArea: BravoNorArea)
    abstract val state: StateFlow<BravoNorAreaViewState>
    abstract fun didRequestNext()
}
