package viewmodel

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import serviceavailability.ServiceKey
import serviceavailability.hasAvailableService
import warranty.details.WarrantiesDetailsViewState
import warrantiesdetails.params.WarrantiesDetailsParams

/**
 * The warranties of one contract, as the backend lists them, under the contract's offer name, with
 * its contract document when one is stored and the formula change when that service is open. The
 * screen's calls: retry (its top bar's close), search (a document's url), close (its secondary
 * action, the formula change) and onBack.
 */
class WarrantiesDetailsViewModel(private val params: WarrantiesDetailsParams) : LifecycleAwareBase() {

    private val stateFlow = MutableStateFlow(
        WarrantiesDetailsViewState(
            currentOfferName = "",
            isLoading = true,
        )
    )
    val state: StateFlow<WarrantiesDetailsViewState> = stateFlow

    init {
        params.repository.getContractDocumentFlow(params.contractId)
            .onEach { document -> stateFlow.update { it.copy(contractDocumentUrl = document?.url) } }
            .launchIn(scope)
        params.servicesAvailabilityRepository.observeServicesForContract(params.contractId)
            .onEach { services -> stateFlow.update { it.copy(canChangeFormula = services.hasAvailableService(ServiceKey.BriroNo)) } }
            .launchIn(scope)
        scope.launch { params.contractDocumentsUseCase.fetchContractDocuments(params.contractId) }
        load()
    }

    private fun load() {
        scope.launch {
            val contract = withContext(Dispatchers.IO) { params.repository.getContractById(params.contractId) }
            val warranties = params.repository.getAvailableWarranties(params.contractId)
            stateFlow.update {
                it.copy(currentOfferName = contract?.contract?.offerName.orEmpty(), isLoading = false, availableWarranties = warranties.getOrDefault(emptyList()), hasError = warranties.isFailure)
            }
        }
    }

    fun retry() = params.navigation.onWarrantiesClosed(params.contractId)

    fun search(text: String) = params.navigation.onContractDocumentRequested(text, params.contractId)

    fun close() = params.navigation.onFormulaChangeRequested(params.contractId)

    fun onBack() = params.navigation.onWarrantiesClosed(params.contractId)
}
