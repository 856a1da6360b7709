/*
 * Drives a consent prompt tied to one stored contract, building that contract's card view data and
 * contract number once into the initial state. Only acceptance acts. sendConsent sets isAccepting
 * and asks the repository to update consent for the context's id and type. It then either clears
 * the flags and hands control to navigation or records hasError. Refusal and dismissal do nothing,
 * and the policy action fetches the contract's documents link and opens it.
 */
package consent.viewmodel

import coroutines.CoroutineContextProvider
import app.consent.ConsentRepository
import app.contact.ContactActions
import app.contract.list2.ContractCardViewDataMapper
import consent.ConsentViewState
import consent.ContractConsentContext
import consent.ContractConsentRequiredViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local2.ContractLocalDataSource

class ContractConsentViewModel(
  private val consentContext: ContractConsentContext,
  private val repository: ConsentRepository,
  private val navigation: ContactActions,
  contractLocalDataSource: ContractLocalDataSource,
  private val contractCardViewDataMapper: ContractCardViewDataMapper,
  private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : ConsentViewModelBase() {

  /**
   * Construction throws IllegalStateException when the local data source has no contract for the
   * id, so this view model cannot exist without one.
   */
  private val contract = checkNotNull(contractLocalDataSource.findContract(consentContext.contractId)) {
    "Contract not found"
  }

  private val initialState = ConsentViewState(
    isAccepting = false,
    isDenying = false,
    hasError = false,
    context = ContractConsentRequiredViewData(
      card = contractCardViewDataMapper.toCard(contract),
      contractReference = contract.contract.contractNumber,
      contractId = consentContext.contractId,
      type = consentContext.type
    )
  )
  private val stateFlow = MutableStateFlow(initialState)

  override val state: StateFlow<ConsentViewState>
    get() = stateFlow

  override fun acceptConsent() = sendConsent()

  override fun refuseConsent() {
    // no refusal for contract consent
  }

  override fun dismiss() {
    // no dismiss for contract consent
  }

  override fun openPrivacyPolicy() {
    scope.launch(coroutineDispatcher.mainContext) {
      // A failed fetch or a null value turns into an empty string, which is still passed to
      // openLink.
      val result = repository.getDocumentsContract(consentContext.contractId).getOrNull().orEmpty()
      withContext(coroutineDispatcher.ioContext) {
        navigation.openLink(result)
      }
    }
  }

  /**
   * A call is ignored while a request is in flight; isAccepting is set before the request starts.
   */
  private fun sendConsent() {
    if (stateFlow.value.isAccepting) return
    stateFlow.update { previousState -> previousState.copy(isAccepting = true) }
    scope.launch(coroutineDispatcher.mainContext) {
      // The request uses only the id and type from consentContext, and the contract loaded at
      // construction serves display only.
      val result = repository.updateContractConsent(consentContext.contractId, consentContext.type)
      if (result.isSuccess) {
        // isDenying is never set true in this class, so this reset keeps the state shape
        // consistent.
        stateFlow.update { previousState ->
          previousState.copy(
            isDenying = false,
            isAccepting = false,
            hasError = false
          )
        }

        withContext(coroutineDispatcher.ioContext) {
          navigation.onContactSelected(from = this@ContractConsentViewModel)
        }
        return@launch
      }

      // Any failure result sets hasError, and the context is kept for another attempt.
      stateFlow.update { previousState ->
        previousState.copy(
          isDenying = false,
          isAccepting = false,
          hasError = true
        )
      }
    }
  }

  companion object {
    private val TAG = ConsentViewModel::class.java.simpleName
  }
}
