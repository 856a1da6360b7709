/*
 * Drives the child deletion screen through one MutableStateFlow, exposed as uiState. Construction
 * starts a load that fetches the member and the deletion flag and maps them to view data. It then
 * fetches the offer, which fills in the price on success or raises the error dialog on failure.
 * The loaded offer is kept in a field that requestConfirm needs. Confirmation runs on the IO
 * dispatcher and reports failure through hasValidationError; on success it refreshes service
 * availability before navigating on the main dispatcher.
 */
package app.lanretor

import app.syvefen.repository.SyveFenRepository
import bellania.TalvoRoListener
import coroutines.CoroutineContextProvider
import app.factory2.ServicesAvailabilityUseCase
import syvefen.ChildContract
import syvefen.SyveFenMapper
import syvefen.SyveFenOffer
import syvefen.SyveFenViewState
import syvefen.DeletionDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SyveFenViewModel(
    private val context: ChildContract,
    private val repository: SyveFenRepository,
    private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
    private val navigation: TalvoRoListener,
    private val mapper: SyveFenMapper,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : SyveFenBaseViewModel() {

    private var offer: SyveFenOffer? = null
    private val initialState = SyveFenViewState()
    private val stateFlow = MutableStateFlow(initialState)
    override val uiState: StateFlow<SyveFenViewState> = stateFlow

    init {
        // Loading starts as soon as the object is built, so uiState can change before any
        // subscriber appears or onAttach runs.
        loadData()
    }

    private fun loadData() {
        scope.launch {
            val member = repository.getMember(context.childId)
            val isContractPaidMonthly = repository.isDeletionAllowed(context.contractId)
            stateFlow.update {
                it.copy(
                    viewData = mapper.toViewData(member, isContractPaidMonthly)
                )
            }
            // Runs only after viewData has been set, so the price update in loadOffer has view
            // data to copy into.
            loadOffer(isContractPaidMonthly)
        }
    }

    private suspend fun loadOffer(isContractPaidMonthly: Boolean) {
        val result = repository.getOffer(context.contractId)
        result.onSuccess { loadedOffer ->
            offer = loadedOffer
            stateFlow.update {
                // If viewData is still null, the price is dropped and viewData stays null.
                it.copy(
                    viewData = it.viewData?.copy(
                        price = mapper.toPrice(loadedOffer, isContractPaidMonthly)
                    )
                )
            }
        }
        // On failure offer stays null, so a later requestConfirm returns without doing anything.
        result.onFailure {
            stateFlow.update {
                it.copy(dialog = DeletionDialog.Error)
            }
        }
    }

    override fun resetState() = stateFlow.update {
        it.copy(hasValidationError = false)
    }

    override fun requestConfirm() {
        val offer = offer ?: return
        stateFlow.update { it.copy(isConfirming = true) }
        scope.launch(coroutineDispatcher.io()) {
            val result = repository.confirmOffer(context.contractId, offer, context.childId)
            // isConfirming is cleared whatever the outcome, before the result is inspected.
            stateFlow.update {
                it.copy(isConfirming = false)
            }
            result.onFailure {
                stateFlow.update {
                    it.copy(hasValidationError = true)
                }
            }
            if (result.isSuccess) {
                servicesAvailabilityUseCase.refreshForContract(context.contractId)
                // Navigation is launched on the main dispatcher, while the confirm call and this
                // block run on IO.
                scope.launch(coroutineDispatcher.main()) {
                    navigation.onSelectionConfirmed(this@SyveFenViewModel)
                }
            }
        }
    }

    override fun onAttach() {
        navigation.onSelectionChanged(this)
    }

    override fun showLoadError() {
        stateFlow.update { it.copy(dialog = DeletionDialog.ConfirmQuit) }
    }

    override fun hideLoading() = stateFlow.update { it.copy(dialog = null) }

    companion object {
        private val TAG = SyveFenViewModel::class.java.simpleName
    }
}
