/*
 * Writes the chosen answer to storage, then sets the loading flag while the navigation step saves
 * its state in the inherited scope. Loading is cleared once the save returns, and the fragment
 * registers or unregisters itself from this flag.
 */
package app.ui.singletons

import app.claims.items.ClaimItemsViewModel
import app.common.viewmodel.LifecycleAwareBase
import mitatra.DeclarationStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChainAccidentViewModel(
  private val storage: ChainAccidentStorage,
  private val navigation: DeclarationStep?
) : LifecycleAwareBase() {
  private val mutableState: MutableStateFlow<ChainAccidentViewState> by lazy {
    createInitialState()
  }
  private fun createInitialState() =
    MutableStateFlow(
      ChainAccidentViewState(
        isLoading = false
      )
    )

  val state: StateFlow<ChainAccidentViewState> by lazy {
    mutableState
  }

  companion object {
    private val TAG = ClaimItemsViewModel::class.java.simpleName
  }

  fun submitChainAccident(isChainAccident: Boolean) {
    storage.setChainAccident(isChainAccident)
    requestNext()
  }

  private fun requestNext() {
    // Loading turns true synchronously, before the coroutine starts, so collectors see it before
    // saving begins.
    mutableState.update {
      it.copyWithLoading(
        isLoading = true
      )
    }

    scope.launch {
      // With null navigation, this call is skipped and loading returns to false straight away.
      navigation?.saveStepState()
      mutableState.update {
        it.copyWithLoading(
          isLoading = false
        )
      }
    }
  }
}
