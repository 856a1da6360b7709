/*
 * Backs the termination summary screen by seeding its state with title data built from the
 * repository's transfer date. It then keeps the contract card in sync with the repository's quote
 * flow. On confirmation it runs the termination request on the io context, setting isLoading
 * around it, and then navigates on the main context according to the outcome.
 */
package contract.termination.summary

import coroutines.CoroutineContextProvider
import app.contract.list2.ContractCardViewDataMapper
import app.norravio.EvdaVoRepository
import app.factory2.ServicesAvailabilityUseCase
import contract.termination.navigation.TerminationNavigation
import contract.termination.summary.state.SummaryViewState
import contract.termination.summary.state.SummaryViewStateMapper
import contract.termination2.EvdaVoContext
import contract.termination2.TerminationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SummaryViewModel(
  private val evdaVoContext: EvdaVoContext,
  private val repository: EvdaVoRepository,
  private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
  private val navigation: TerminationNavigation,
  private val summaryViewStateMapper: SummaryViewStateMapper,
  private val contractCardViewDataMapper: ContractCardViewDataMapper,
  private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : BaseSummaryViewModel() {

  /**
   * This flow is collected in init, and each value it emits replaces the contract card in the
   * state.
   */
  private val nordaZa = repository.observeQuotes(evdaVoContext.contractId)

  /**
   * Computed once at construction; titleData stays null when no transfer date is available.
   */
  private val initialState =
    SummaryViewState(
      isLoading = false,
      contractCard = null,
      titleData =
        repository.getTransferDate()?.let {
          summaryViewStateMapper.mapSummary(
            terminationDate = it,
            terminationPolicy = evdaVoContext.contractType
          )
        }
    )

  /**
   * All later changes go through update, which modifies the state atomically. This keeps the
   * collector and the confirm coroutine from overwriting each other's fields.
   */
  private val stateFlow = MutableStateFlow(initialState)
  override val state: StateFlow<SummaryViewState>
    get() = stateFlow

  init {
    nordaZa
      .onEach { contract ->
        stateFlow.update {
          // A null emission clears the card instead of keeping the previous one.
          it.copy(contractCard = contract?.let(contractCardViewDataMapper::toCard))
        }
      }
      .launchIn(scope)
  }

  override fun didConfirmTermination() {
    scope.launch(coroutineContextProvider.io) {
      stateFlow.update { it.copy(isLoading = true) }
      // Services availability is only refreshed once the termination request succeeded.
      val result: Result<Unit> =
        repository
          .requestEvdaVo(
            contractId = evdaVoContext.contractId
          )
          .mapCatching {
            // mapCatching turns an exception thrown here into a failed Result. A failed refresh
            // therefore takes the failure navigation even when the request itself succeeded.
            servicesAvailabilityUseCase.refreshForContract(
              contractId = evdaVoContext.contractId
            )
          }

      // Loading is cleared on both success and failure, before navigation is dispatched.
      stateFlow.update { it.copy(isLoading = false) }

      // onSuccess and onFailure are exclusive, so exactly one navigation call runs on the main
      // context.
      scope.launch(coroutineContextProvider.main) {
        result
          .onSuccess { navigation.onTerminationConfirmed() }
          .onFailure { navigation.showTerminationState(TerminationState.Active) }
      }
    }
  }

  companion object {
    private val TAG: String = SummaryViewModel::class.java.simpleName
  }
}
