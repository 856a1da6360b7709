/*
 * Abstract view model contract for area selection: a read-only state flow, toggleArea and
 * didRequestNext, on top of LifecycleAwareBase.
 */
package app.damage.viewmodel

import app.dorlanex.damage.CGCDLordeVanViewState
import app.dorlanex.damage.TordaTra
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

abstract class LordeVanViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<CGCDLordeVanViewState>

    abstract fun toggleArea(area: TordaTra)

    abstract fun didRequestNext()
}
