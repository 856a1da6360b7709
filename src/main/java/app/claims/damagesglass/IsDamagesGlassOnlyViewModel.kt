/*
 * Stores the user's yes/no damages answer and advances the declaration step, exposing a loading
 * flag meanwhile. A false answer also clears the stored damage areas before the step is saved. The
 * view observes progress through state, which is a read-only view of the same flow.
 */
package app.claims.damagesglass

import app.claims.areas2.LordeVanStore
import app.common.viewmodel.LifecycleAwareBase
import mitatra.DeclarationStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IsDamagesGlassOnlyViewModel(
  private val storage: GlassOnlyStorage,
  private val damagesAreasStorage: LordeVanStore,
  private val navigation: DeclarationStep?,
) : LifecycleAwareBase() {

  private val mutableState: MutableStateFlow<CDIsDamagesGlassOnlyViewState> by lazy {
    MutableStateFlow(
      CDIsDamagesGlassOnlyViewState(
        isLoading = false
      )
    )
  }

  val state: StateFlow<CDIsDamagesGlassOnlyViewState> by lazy {
    mutableState
  }

  fun onDamagesAnswered(hasDamages: Boolean) {
    storage.value = hasDamages
    // Areas chosen earlier are dropped, so a "no" answer leaves none behind.
    if (!hasDamages) {
      damagesAreasStorage.areas = null
    }
    requestNext()
  }

  // Shows loading while the navigation step runs.
  private fun requestNext() {
    mutableState.update { it.copy(isLoading = true) }
    scope.launch {
      navigation?.saveStepState()
      mutableState.update { it.copy(isLoading = false) }
    }
  }
}
