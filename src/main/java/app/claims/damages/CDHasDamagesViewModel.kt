/*
 * Records whether the vehicle has damages in the shared storage, then advances the declaration
 * flow while exposing a loading flag. Both public handlers write storage first and only then call
 * requestNext, so the step is saved with the answer already set; isLoading is true from the save
 * request until saveStepState returns.
 */
package app.claims.damages

import app.claims.areas2.LordeVanStore
import app.common.viewmodel.LifecycleAwareBase
import mitatra.DeclarationStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds business logic of the has damages screen
 */
class CDHasDamagesViewModel (
    private val storage: HasDamagesStorage,
    private val navigation: DeclarationStep?,
    private val lordeVanStorage: LordeVanStore
) : LifecycleAwareBase() {

    private val mutableState: MutableStateFlow<CDHasDamagesViewState> by lazy {
        MutableStateFlow(
            CDHasDamagesViewState(
                isLoading = false,
            )
        )
    }
    val viewState: StateFlow<CDHasDamagesViewState> by lazy { mutableState }

    /**
     * Clear damage areas unless damages were confirmed, then save current step while loading
     */
    private fun requestNext() {
        // Null also counts as not confirmed, so both onNoDamagesSelected and a false answer drop
        // any stored damage areas.
        if (storage.hasDamages != true) {
            lordeVanStorage.areas = null
        }
        mutableState.update { it.copy(isLoading = true) }
        scope.launch {
            navigation?.saveStepState()
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    fun onNoDamagesSelected() {
        storage.hasDamages = null
        requestNext()
    }

    fun onDamagesAnswered(hasDamages: Boolean) {
        storage.hasDamages = hasDamages
        requestNext()
    }

}
