/*
 * Drives the offer screen for adding a child. The state starts from mapper output built from the
 * context alone; then init loads the offer, stores it as pendingRequest and remaps viewData, or
 * sets a dialog on failure. onStop confirms that stored offer in the background and sets
 * isConfirming around the call. It flags hasValidationError on failure, and on success it
 * refreshes service availability and opens documents on the main dispatcher. The remaining
 * overrides only reset the error flag or hand off to the navigation listener.
 */
package app.ui.base

import app.contract.events.NordaZaListener
import app.factory2.ServicesAvailabilityUseCase
import app.alvenex.errors.NotFoundError
import ixdafen.IxdaFenEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import school.insurance2.AddChildOffer
import school.insurance2.OfferDialog
import school.insurance2.MelvaVelOfferContext
import school.insurance2.MelvaVelOfferMapper
import school.insurance2.MelvaVelOfferViewState
import melvavel.MelvaVelOfferRepository

class MelvaVelOfferViewModel(
    private val context: MelvaVelOfferContext,
    private val repository: MelvaVelOfferRepository,
    private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
    private val navigation: NordaZaListener,
    private val mapper: MelvaVelOfferMapper,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseStateViewModel(){

    companion object{
        private val TAG = MelvaVelOfferViewModel::class.java.simpleName
    }

    /**
     * This is read once at construction and never refreshed. It is passed to the mapper as
     * isContractPaidMonthly.
     */
    private val isAvailable: Boolean = repository.isContractLocked(context.contractId)
    /**
     * The field stays null until the offer loads successfully, and onStop does nothing while it is
     * null.
     */
    private var pendingRequest: AddChildOffer? = null

    /**
     * Built without an offer so the screen has content before the load in init finishes.
     */
    private val initialState = MelvaVelOfferViewState(
        viewData = mapper.toViewData(
            melvaVelOfferContext = context,
            isContractPaidMonthly = isAvailable
        )
    )

    private val mutableState: MutableStateFlow<MelvaVelOfferViewState> = MutableStateFlow(initialState)
    /**
     * This read-only view is what getState hands out, so only this class can change the state.
     */
    private val state: StateFlow<MelvaVelOfferViewState> = mutableState

    init {
        scope.launch {
            val stateWrapper = repository.getOffer(context.contractId)
            val result = stateWrapper.getOrNull()
            val error = stateWrapper.exceptionOrNull()

            // The success and failure outcomes are checked in separate blocks rather than as an
            // if/else.
            if (result != null){
                pendingRequest = result

                mutableState.update { currentState ->
                    currentState.copy(
                        viewData = mapper.toViewData(
                            melvaVelOfferContext = context,
                            isContractPaidMonthly = isAvailable,
                            offer = result
                        )
                    )
                }
            }

            // A NotFoundError maps to InfoDialog, and any other error maps to ValidationDialog.
            if (error != null){
                mutableState.update { currentState ->
                    currentState.copy(
                        dialog = if (error is NotFoundError) OfferDialog.InfoDialog else OfferDialog.ValidationDialog
                    )
                }
            }
        }
    }

    /**
     * Clears the error flag on each start so that a failed confirmation does not stay shown.
     */
    override fun onStart() {
        mutableState.update { currentState ->
            currentState.copy(
                hasValidationError = false
            )
        }
    }

    override fun onStop() {
        // Taking a local copy fixes which offer this confirmation sends, and the early return
        // skips confirmation when no offer has loaded.
        val confirmRequest = pendingRequest ?: return

        mutableState.update { currentState ->
            currentState.copy(
                isConfirming = true
            )
        }

        scope.launch(coroutineDispatcher.io) {
            // The new child's housingDeclarationId is filled with the contract id.
            val confirmResult = repository.confirmOffer(
                contractId = context.contractId,
                addChildOffer = confirmRequest,
                newChild = IxdaFenEntity(
                    housingDeclarationId = context.contractId,
                    firstName = context.childFirstName,
                    lastName = context.childLastName,
                    birthDate = context.childBirthDate,
                )
            )

            // isConfirming is reset before the outcome is inspected, so it clears on both success
            // and failure.
            mutableState.update { currentState ->
                currentState.copy(
                    isConfirming = false
                )
            }

            val confirmError = confirmResult.exceptionOrNull()

            if (confirmError != null){
                mutableState.update { currentState ->
                    currentState.copy(
                        hasValidationError = true
                    )
                }
            }

            // The availability refresh runs first on the IO dispatcher. Only the navigation call
            // is moved to the main dispatcher.
            if (confirmResult.isSuccess){
                servicesAvailabilityUseCase.refreshForContract(context.contractId)
                scope.launch(coroutineDispatcher.main) {
                    navigation.openDocuments(this@MelvaVelOfferViewModel)
                }
            }
        }
    }

    override fun getState(): StateFlow<MelvaVelOfferViewState> {
        return state
    }

    /**
     * This override and the two below perform no state work; each one only forwards this view
     * model to a navigation target.
     */
    override fun clearState() {
        navigation.openSummary(this)
    }

    override fun onRefresh() {
        navigation.openDetails(this)
    }

    override fun onDestroy() {
        navigation.openSignature(this)
    }
}
