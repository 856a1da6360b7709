/*
 * Declares the nature step's contract: a state stream plus the close, next and nature-selection
 * actions that a concrete view model implements.
 */
package app.claims.nature

import app.common.viewmodel.LifecycleAwareBase
import app.nature2.ClaimNature
import app.nature2.CDNatureViewState as NatureViewState
import kotlinx.coroutines.flow.StateFlow

abstract class ClaimNatureBaseViewModel : LifecycleAwareBase() {
    abstract val state: StateFlow<NatureViewState>
    abstract fun onClear2()
    abstract fun onNext()
    abstract fun onNatureSelected(nature: ClaimNature)
}
