/*
 * Backs the contract detail screen for one contract id by merging the contract, its proofs state
 * and its service availability into one view state, and turning user events into navigation
 * callbacks or state changes. The init block starts that merge in the shared scope and caches the
 * latest contract and services, which the click handlers then read. Every state change goes
 * through state.update on a copy of the current value, and onCleared cancels the scope that all of
 * this work runs in.
 */
package contractdetail

import app.contract.model.ContractBottomAction
import app.contract.model.ContractDetailAction
import app.contract.model.ContractDetailMapper
import app.contract.model.ContractDetailOption
import app.contract.model.ContractDetailViewState
import app.contract.proof.toContractType
import app.contract15.ContractDetailCallbacks
import app.contract18.ContractWithDeclaration
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import contract.management.ContractDialog
import fr.melrovik.app.commons.contract.ContractType
import java.time.LocalDateTime
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey
import UZ.ContractDetailRepository

class ContractDetailViewModel(
    private val contractId: String,
    private val profileRepository: UserRepository,
    private val contractDetailRepository: ContractDetailRepository,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val contractDetailViewDataMapper: ContractDetailMapper,
    private val navigation: ContractDetailCallbacks,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : ContractDetailBaseViewModel() {

    /**
     * Holds the latest contract from the combined flow and stays null until the first emission, so
     * before then the handlers that read it either do nothing or pass null on.
     */
    private var contract: ContractWithDeclaration? = null
    private var services: List<ServiceAvailability> = emptyList()
    
    /**
     * These three flows are created once per view model from contractId, and only the init block
     * collects them.
     */
    private val nordaZa = contractDetailRepository.getContractDetail(contractId)
    private val servicesFlow = servicesAvailabilityRepository.observeServicesForContract(contractId)
    private val contractDetailFlow = contractDetailRepository.getProofsState(contractId)

    private val state = MutableStateFlow(
        ContractDetailViewState()
    )
    /**
     * Exposed under the read-only StateFlow type, while every write goes through state.update in
     * this class.
     */
    override val uiState: StateFlow<ContractDetailViewState> = state as StateFlow<ContractDetailViewState>

    /**
     * combine waits until each of the three flows has emitted once, then reruns its block with the
     * latest value of all three on any later emission; flowOn runs that block, including the
     * mapper and getUser, on the provider's context.
     */
    init {
        // Rebuilds the view data whenever the contract, its proofs or its services change
        combine(
            nordaZa,
            contractDetailFlow,
            servicesFlow
        ) { contract, proofsState, services ->
            this.contract = contract
            // Cached before mapping so that the click handlers act on the same contract and
            // services the screen was built from.
            this.services = services
            // A null contract maps to null view data, which replaces any previously shown data
            // instead of keeping it.
            if (contract != null) {
                contractDetailViewDataMapper.mapToContractDetail(
                    profileRepository.getUser(),
                    contract,
                    proofsState,
                    services,
                )
            } else null
        }.onEach { data ->
            state.update { uiState -> uiState.copy(contractDetailViewData = data) }
        }.flowOn(coroutineContextProvider.getCoroutineContext()).launchIn(scope)
    }

    /**
     * Sets isLoading on every Terminate bottom action and leaves other actions unchanged, and
     * while no view data exists the update keeps it null.
     */
    private fun updateLoading(isLoading: Boolean) {
        state.update { uiState ->
            uiState.copy(contractDetailViewData = uiState.contractDetailViewData?.let { data ->
                data.copy(bottomActions = data.bottomActions.map { action ->
                    when (action) {
                        is ContractBottomAction.Terminate -> action.copy(isLoading = isLoading)
                        else -> action
                    }
                })
            })
        }
    }

    /**
     * Loading is flagged synchronously, before the coroutine starts, so the flag is already set
     * while the repository lookup runs.
     */
    private fun showTerminationPendingPopup() {
        updateLoading(true)
        scope.launch(coroutineContextProvider.getCoroutineContext()) {
            // A failed lookup falls back to the current time, so the dialog always receives a
            // date.
            val pendingDate = contractDetailRepository.getPendingTerminationDate(contractId).getOrNull() ?: LocalDateTime.now()
            // The copy goes through the nullable view data, so without view data no dialog is set.
            state.update {
                it.copy(
                    contractDetailViewData = it.contractDetailViewData?.copy(
                        managementDialogType = ContractDialog.TerminationPending(pendingDate)
                    )
                )
            }
            // Runs only after the dialog state is written, so the loading flag clears once the
            // dialog is in place.
            updateLoading(false)
        }
    }

    /**
     * Clearing managementDialogType hides whichever dialog is set, while the rest of the view data
     * and the error flag stay as they are.
     */
    override fun dismissPopup() {
        state.update { uiState ->
            uiState.copy(
                contractDetailViewData = uiState.contractDetailViewData?.copy(
                    managementDialogType = null
                )
            )
        }
    }

    /**
     * Each action goes to exactly one navigation callback with this view model passed along, and
     * ShowProofs is matched by type, so every instance of it goes to the same callback.
     */
    override fun onAction(actionType: ContractDetailAction) {
        when (actionType) {
            ContractDetailAction.ShowDocuments -> navigation.onDelete(this@ContractDetailViewModel)
            ContractDetailAction.PaymentMethods -> navigation.onEdit(this@ContractDetailViewModel)
            ContractDetailAction.ShowPaymentSchedule -> navigation.onViewDetails(this@ContractDetailViewModel)
            is ContractDetailAction.ShowProofs -> navigation.onRetry(this@ContractDetailViewModel)
            ContractDetailAction.Warranties -> navigation.onWarranties(this@ContractDetailViewModel)
        }
    }

    /**
     * Terminate is the only branch, and its result depends on the cached availability of the
     * EvdaVo service.
     */
    override fun onContractBottomAction(contractBottomAction: ContractBottomAction) {
        when (contractBottomAction) {
            is ContractBottomAction.Terminate -> {
                val service = services.findByServiceKey(ServiceKey.EvdaVo)
                // Available navigates with the cached contract, ExclusionTerminationPending opens
                // the pending popup, and any other status or a missing service does nothing.
                when (service?.status) {
                    AvailabilityStatus.Available -> navigation.onSendContract(contract, this@ContractDetailViewModel)
                    AvailabilityStatus.ExclusionTerminationPending -> showTerminationPendingPopup()
                    else -> Unit
                }
            }
        }
    }

    override fun onContractTypeClick() {
        // Only Mrh and Car navigate, while the other types and a null contract lead to no action.
        when (contract?.toContractType()) {
            ContractType.Mrh -> navigation.onReview(this@ContractDetailViewModel)
            ContractType.Car -> navigation.onClose(this@ContractDetailViewModel)
            ContractType.Motorbike -> Unit
            ContractType.Pno -> Unit
            ContractType.Mobile -> Unit
            else -> Unit
        }
    }

    override fun onOptionSelected(optionType: ContractDetailOption) {
        when (optionType) {
            ContractDetailOption.NoOption -> navigation.onDownloadDocument(this@ContractDetailViewModel)
            is ContractDetailOption.Mileage -> contract?.let {
                navigation.onContractShared(it, this@ContractDetailViewModel)
            }
        }
    }

    /**
     * Cancelling the scope stops the combined flow started in init and any running
     * termination-date lookup, so neither updates the state afterwards.
     */
    override fun onCleared() {
        scope.cancel()
    }

    override fun onRetry() {
        navigation.onRefresh(this@ContractDetailViewModel)
    }

    /**
     * Resets only hasError and leaves the view data and any open dialog untouched.
     */
    override fun clearErrors() {
        state.update { uiState -> uiState.copy(hasError = false) }
    }

    /**
     * Has the same effect as dismissPopup, clearing only the dialog type while the loaded contract
     * data stays.
     */
    override fun resetContractDetail() {
        state.update { uiState ->
            uiState.copy(
                contractDetailViewData = uiState.contractDetailViewData?.copy(
                    managementDialogType = null
                )
            )
        }
    }

    override fun onBackPressed() {
        navigation.onBack(this@ContractDetailViewModel)
    }
}
