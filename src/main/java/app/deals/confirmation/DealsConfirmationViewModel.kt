/*
 * Holds the state of a deal confirmation screen. The state is first built by the mapper from the
 * context's type, value and contract. A background job then loads the contract's documents and the
 * contract itself, and copies the contract's URL into link. openPaymentSchedule hands that link to
 * navigation as the payment schedule document, so until the load ends it uses whatever link the
 * mapper set.
 */
package app.deals.confirmation

import app.common.viewmodel.LifecycleAwareBase
import app.contract.documents2.ContractDocumentsUseCase
import app.contracts.entity.ContractDocumentType
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DealsConfirmationViewModel constructor(
    private val context: DealsConfirmationContext,
    private val navigation: DealsConfirmationNavigation?,
    private val mapper: ContractViewStateMapper,
    private val repository: ContractRepository,
    private val contractDocumentsUseCase: ContractDocumentsUseCase,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {

    private val state = MutableStateFlow(mapper.createViewState(type = context.type, value = context.value, contractWithDeclaration = context.contract))

    init {
        scope.launch(coroutineContextProvider.io()) {
            // With no contract id nothing is fetched, and the state keeps its initial link.
            val contractId = context.contract?.contract?.contractId ?: return@launch
            contractDocumentsUseCase.fetchContractDocuments(contractId)
            val contract = repository.fetchContract(contractId)

            // A null contract sets link to null, and a null state stays null.
            state.update { it?.copy(link = contract?.url) }
        }
    }

    fun getState(): StateFlow<DealsConfirmationViewState?> = state

    fun openPaymentSchedule() {
        state.value?.link?.let { url ->
            navigation?.openDocument(ContractDocumentType.PaymentSchedule, url)
        }
    }

    fun goBack() {
        navigation?.onClosed()
    }
}
