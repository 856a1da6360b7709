/*
 * Keeps the acquisition-type screen state in a flow that starts from the repository's acquisition
 * types. Choosing an item removes that mode from the repository, then launches searchDefaults on
 * the gateway. The result callback sets the error flag from the result's failure, and the
 * completion callback clears loading. reset clears only the error flag.
 */
package acquisition6

import acquisition4.AcquisitionSource
import acquisition.type.AcquisitionTypeChoiceViewData
import acquisition.type.AcquisitionTypeViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.base.Gateway
import search2.searchDefaults

internal class AcquisitionTypeViewModel(
  private val navigation: Gateway?,
  private val repository: AcquisitionSource
) : AcquisitionTypeViewModelBase() {

  /**
   * Lazy, so the repository is first read when the state is first accessed.
   */
  private val mutableState by lazy { MutableStateFlow(repository.getAcquisitionTypes()) }
  override val viewState: StateFlow<AcquisitionTypeViewData> by lazy { mutableState }

  override fun reset() {
    mutableState.update { it.copy(error = false) }
  }

  override fun handleViewData(viewData: AcquisitionTypeChoiceViewData) {
    repository.removeAcquisitionMode(viewData.id)
    // Loading turns true only when a gateway exists. Without one, the safe call skips
    // searchDefaults, so loading stays false.
    mutableState.update { it.copy(loading = navigation != null) }
    scope.launch {
      navigation?.searchDefaults(
        onResult = { e ->
          mutableState.update {
            it.copy(error = e.isFailure)
          }
        },
        onComplete = {
          mutableState.update {
            it.copy(loading = false)
          }
        }
      )
    }
  }
}
