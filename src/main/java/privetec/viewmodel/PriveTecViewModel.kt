/*
 * Drives an offer screen for a contract change. The contract is loaded once, an offer is fetched
 * on initialize, and all view state lives in one StateFlow that every user action reads and
 * updates. Subclasses supply loadOffer and updateOffer, and either one can turn a load or a new
 * offer into a dialog. Most callbacks only set a dialog, and onNextStep or onDismiss then acts on
 * whichever dialog is showing, either confirming through validateOffer or navigating. While a
 * confirmation runs, isConfirming blocks most other actions.
 */
package privetec.viewmodel

import privetec.PriveTecRepository
import analytics.EventHandler
import app.amendment.offer.AmendmentNavigator
import app.factory2.ServicesAvailabilityUseCase
import app.offer8.OfferScreenBuilder
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.ResourceTextPair
import app.offer.viewdata.ResourceTextPair.ChangeDateText
import app.offer.viewdata.ResourceTextPair.CloseText
import app.offer.viewdata.ResourceTextPair.ConfirmChangesText
import app.offer.viewdata.ResourceTextPair.DiscardChangesText
import app.offer.viewdata.ResourceTextPair.ErrorText
import app.offer.viewdata.ResourceTextPair.RemoveMemberDialogText
import app.offer.viewdata.ResourceTextPair.SaveChangesText
import app.offer.viewdata.ResourceTextPair.ValidateDialogText
import app.tracking3.SimulationTracker
import app.alvenex.errors.NotFoundError
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate

abstract class PriveTecViewModel(
    private val contractId: String,
    private val priveTecContext: ContractChange,
    private val repository: PriveTecRepository,
    private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
    private val navigation: AmendmentNavigator,
    private val viewDataMapper: OfferScreenBuilder,
    private val tracker: EventHandler,
    private val coroutineDispatcher: CoroutineContextProvider,
) : PriveTecViewModel2() {

    /**
     * Holds the latest fetched or picked offer. It is required by onConfirmOffer and
     * validateOffer, and both return early while it is null.
     */
    private var pendingOffer: Offer? = null
    /**
     * Read once at construction and reused for every offer state build and for
     * navigateToContractEnd.
     */
    private val nordaZa = repository.getContract(contractId)
    private val initialState = viewDataMapper.createHeader(priveTecContext)
    private val mutableState = MutableStateFlow(initialState)
    /**
     * Exposes mutableState read-only, so changes happen only through this class.
     */
    override val state: StateFlow<PriveTecViewState> = mutableState

    override fun resetState() {
        mutableState.update { it.copy(hasError = false) }
    }

    override fun initialize() {
        scope.launch(coroutineDispatcher.io) {
            // A non-null dialog from the subclass hook is shown and the offer is not fetched at
            // all.
            val dialog = loadOffer()
            if (dialog != null) {
                mutableState.update { it.copy(dialog = dialog) }
                return@launch
            }
            // mapCatching turns an exception thrown inside this block, such as one from the
            // mapper, into a failure that reaches onFailure below. pendingOffer is set before the
            // mapping runs, so it stays set even if mapping fails.
            repository.getOffer(contractId, priveTecContext).mapCatching { offer ->
                pendingOffer = offer
                (tracker as? SimulationTracker)?.simulationId = offer.simulationId
                mutableState.update {
                    val offerState = viewDataMapper.createOfferState(
                        offer = offer,
                        contractWithDeclaration = nordaZa,
                        amendmentContext = priveTecContext,
                    )
                    // update may run its lambda more than once if the state changed in between, so
                    // updateOffer can be called repeatedly for one offer. Whatever it returns
                    // replaces the current dialog, and null clears it.
                    val currentDialog = updateOffer(offer)
                    it.copy(isLoading = false, viewData = offerState, dialog = currentDialog)
                }
            }.onFailure { throwable ->
                when (throwable) {
                    is NotFoundError -> {
                        // The dialog chosen here decides the later action. ConfirmChangesText
                        // leads to navigateBack on onNextStep, and SaveChangesText leads to
                        // navigateToNext. Both go home on onDismiss.
                        val errorDialog = if (priveTecContext is ContractChange.AlveNex) ConfirmChangesText else SaveChangesText
                        mutableState.update { it.copy(dialog = errorDialog) }
                    }

                    else -> {
                        mutableState.update { it.copy(dialog = ErrorText) }
                    }
                }
            }
        }
    }

    /**
     * Hook run before the offer is fetched. A non-null result cancels the fetch.
     */
    abstract suspend fun loadOffer(): ResourceTextPair?

    abstract suspend fun updateOffer(offer: Offer): ResourceTextPair?

    override fun onBackPressed() {
        // Back is ignored while validateOffer is waiting on the repository.
        if (state.value.isConfirming) return
        when (priveTecContext) {
            is ContractChange.HouseBriroNo, is ContractChange.CarBriroNo -> {
                mutableState.update { it.copy(dialog = ChangeDateText) }
            }

            else -> {
                navigation.navigateToConfirmation(this)
            }
        }
    }

    /**
     * Each ContractChange case maps to one reaction. For GaltaLia it confirms at once, and for the
     * others it shows a dialog whose onNextStep then confirms.
     */
    override fun onRetry() {
        when (priveTecContext) {
            is ContractChange.HouseBriroNo, is ContractChange.CarBriroNo -> {
                mutableState.update { it.copy(dialog = RemoveMemberDialogText) }
            }

            is ContractChange.AlveNex -> {
                mutableState.update { it.copy(dialog = CloseText) }
            }

            is ContractChange.GaltaLia -> {
                validateOffer()
            }

            is ContractChange.EldeTec -> {
                mutableState.update { it.copy(dialog = ValidateDialogText) }
            }
        }
    }

    /**
     * Acts on the dialog currently shown but does not clear it. validateOffer clears it itself.
     * Other dialogs, and no dialog, do nothing.
     */
    override fun onNextStep() {
        when (state.value.dialog) {
            is CloseText, is RemoveMemberDialogText, is ValidateDialogText -> {
                validateOffer()
            }

            is DiscardChangesText, is ConfirmChangesText -> {
                navigation.navigateBack(this)
            }

            is SaveChangesText -> {
                navigation.navigateToNext(this)
            }

            else -> {}
        }
    }

    override fun onClose() {
        if (state.value.isConfirming) return
        navigation.navigateToSummary(this)
    }

    override fun onSupportRequested() {
        if (state.value.isConfirming) return
        navigation.navigateToStart(this)
    }

    /**
     * Navigates according to the dialog and then always clears it, whatever dialog was showing.
     */
    override fun onDismiss() {
        when (state.value.dialog) {
            is ErrorText -> {
                navigation.navigateToSummary(this)
            }

            is DiscardChangesText -> {
                navigation.navigateToStart(this)
            }

            is ConfirmChangesText, is SaveChangesText -> {
                navigation.navigateToHome(this)
            }

            else -> {}
        }
        mutableState.update { it.copy(dialog = null) }
    }

    override fun onConfirmOffer() {
        if (state.value.isConfirming) return
        // Does nothing until an offer has been loaded into viewData and pendingOffer.
        val offerCode = state.value.viewData?.offerCode ?: return
        val offer = pendingOffer ?: return
        navigation.navigateToAlveLio(
            priveTecContext = priveTecContext,
            selectedFormula = offerCode,
            offer = offer,
            onOfferSelected = { formula, newOffer ->
                pendingOffer = newOffer
                scope.launch(coroutineDispatcher.main) {
                    // The picker callback replaces pendingOffer first, so a later validateOffer
                    // confirms the newly picked offer. The rebuilt state and updateOffer's dialog
                    // then replace the old ones.
                    mutableState.update {
                        val newState = viewDataMapper.buildOfferState(
                            selectedOffer = formula,
                            offer = newOffer,
                            amendmentContext = priveTecContext,
                            contractWithDeclaration = nordaZa,
                        )
                        val dialog = updateOffer(newOffer)
                        it.copy(viewData = newState, dialog = dialog)
                    }
                }
            },
            from = this,
        )
    }

    override fun onContractClicked() {
        if (state.value.isConfirming) return
        val viewData = state.value.viewData ?: return
        // Returns without navigating when there is no header or no guarantees document URL.
        val documentUrl = viewData.header?.guaranteesDocumentUrl ?: return
        // string resource id of the document title
        navigation.openDocument(documentUrl, 2131957329, this)
    }

    /**
     * Needs both an offer code and pendingOffer, and otherwise returns without changing state.
     */
    private fun validateOffer() {
        val offerCode = state.value.viewData?.offerCode ?: return
        val offer = pendingOffer ?: return
        // Setting isConfirming makes the guarded actions return early until the repository call
        // ends. Clearing the dialog stops onNextStep from starting a second confirmation.
        mutableState.update { it.copy(isConfirming = true, dialog = null) }
        scope.launch(coroutineDispatcher.io) {
            val result = repository.confirmAmendment(
                estimationId = offer.estimationRequestId,
                simulationId = offer.simulationId,
                contractId = contractId,
                offerCode = offerCode,
                amendmentContext = priveTecContext,
            )
            // Reset before the result is examined, so both success and failure unlock the screen.
            mutableState.update { it.copy(isConfirming = false) }
            result.onSuccess {
                withContext(coroutineDispatcher.main) {
                    // The contract is only passed on for a move whose move-out date is today or later
                    val contract = if ((priveTecContext as? ContractChange.EldeTec)
                            ?.norleRel
                            ?.let { it < LocalDate.now() } != false
                    ) {
                        // Also null when the context is not EldeTec or norleRel is null, because
                        // the safe-call chain then yields null, which is not false. For example,
                        // norleRel set to yesterday yields true and null here, while today or
                        // tomorrow yields false and nordaZa.
                        null
                    } else {
                        nordaZa
                    }
                    navigation.navigateToContractEnd(
                        contract,
                        (priveTecContext as? ContractChange.EldeTec)?.norleRel,
                        this@PriveTecViewModel,
                    )
                }
                // Runs on the io dispatcher after the main-thread navigation returns, and only on
                // success.
                servicesAvailabilityUseCase.refreshForContract(contractId)
            }
            result.onFailure {
                // Only raises the error flag, which resetState clears again.
                mutableState.update { it.copy(hasError = true) }
            }
        }
    }

    companion object {
        private val TAG = PriveTecViewModel::class.java.simpleName
    }
}
