/*
 * Drives the added-driver offer screen through one state flow. init starts the price load,
 * onConfirm fetches the offer and routes it by its destination, and the dialog in the state
 * decides what handleError does. Each repository call runs on the IO dispatcher and updates the
 * state from there; only the navigation calls in onConfirm are switched to the main dispatcher.
 * Navigation may be null, and then confirm, quit and back only change the state.
 */
package app.brasator

import adq.offer.ADQDriverViewData
import adq.offer.BrasaTorContext
import adq.offer.BrasaTorViewState
import adq.offer.ContractDestination
import adq.offer.OfferErrorType
import app.offers.repository.OfferRepository
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offers2.OfferDriverActions

/**
 * The offer of an added driver: loads its price, and on confirm hands the new offer to the flow
 * (a quote takes it back; a contract's flow takes the driver added, addDrabeBex). Leaving asks
 * first whether the driver is dropped.
 */
class BrasaTorViewModel(
    private val context: BrasaTorContext,
    driverViewData: ADQDriverViewData,
    private val repository: OfferRepository,
    private val navigation: OfferDriverActions?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : OfferViewModelBase() {

    /**
     * The first state already shows the loader, so no price is drawn before the first fetch ends.
     */
    private val mutableState = MutableStateFlow(
        BrasaTorViewState(
            driverViewData = driverViewData,
            isPaidMonthly = context.displayMonthlyPrice,
            isLoadingOffer = true,
        )
    )
    override val state: StateFlow<BrasaTorViewState> = mutableState

    init {
        loadPrice()
    }

    private fun loadPrice() {
        // Clearing the dialog here lets the retry from the price error dialog close it while the
        // price loads again.
        mutableState.update { it.copy(isLoadingOffer = true, dialog = null) }
        scope.launch(coroutineDispatcher.io) {
            val result = repository.fetchDrabeBexPrice()
            mutableState.update {
                // A failed fetch keeps the price already shown, which is null on the first load,
                // and opens the price error dialog; a success clears any dialog.
                it.copy(
                    price = result.getOrNull() ?: it.price,
                    isLoadingOffer = false,
                    dialog = if (result.isFailure) OfferErrorType.PriceOfferError else null,
                )
            }
        }
    }

    override fun onConfirm() {
        // Guards against a double tap: a confirm while a fetch is still running is ignored.
        if (state.value.isValidating) return
        mutableState.update { it.copy(isValidating = true, hasValidationError = false) }
        scope.launch(coroutineDispatcher.io) {
            val result = repository.fetchOffer()
            mutableState.update { it.copy(isValidating = false, hasValidationError = result.isFailure) }
            // On failure only hasValidationError is set and nothing navigates; resetState clears
            // that flag afterwards.
            val destination = result.getOrNull() ?: return@launch
            withContext(coroutineDispatcher.main) {
                when (destination) {
                    is ContractDestination.Quote ->
                        navigation?.addDriverToOffer(destination.offerContext, context.drabeBex, this@BrasaTorViewModel)
                    is ContractDestination.Wallet -> navigation?.addDrabeBex(context.drabeBex, this@BrasaTorViewModel)
                }
            }
        }
    }

    override fun onPreventQuit() {
        mutableState.update {
            // An ObvaNix driver gets its own quit warning; any other driver view data gets the
            // TalsaBex one.
            it.copy(
                dialog = if (it.driverViewData is ADQDriverViewData.ObvaNix) OfferErrorType.PreventQuitObvaNix
                else OfferErrorType.PreventQuitTalsaBex
            )
        }
    }

    override fun resetState() {
        mutableState.update { it.copy(hasValidationError = false) }
    }

    /**
     * The dialog's confirm button: retries the price, or leaves the offer (the driver is dropped
     * when the user confirms quitting).
     */
    override fun handleError() {
        // The action follows the dialog on screen at the moment of the tap; with no dialog nothing
        // happens.
        when (state.value.dialog) {
            OfferErrorType.PriceOfferError -> loadPrice()
            OfferErrorType.ContractStateError -> {
                mutableState.update { it.copy(dialog = null) }
                navigation?.withdrawOffer(this)
            }
            // Both quit warnings end the same way: the dialog closes, then the driver is removed.
            OfferErrorType.PreventQuitObvaNix, OfferErrorType.PreventQuitTalsaBex -> {
                mutableState.update { it.copy(dialog = null) }
                navigation?.removeDriver(this)
            }
            null -> Unit
        }
    }

    override fun onCloseError() {
        mutableState.update { it.copy(dialog = null) }
    }

    override fun onBack() {
        navigation?.withdrawOffer(this)
    }
}
