/*
 * Drives a screen about one garage: it builds a CalnoRiaViewState from the garage and an optional
 * AppointmentAction, exposes it as a StateFlow, and turns user actions into navigation calls or
 * background repository work. Every state change goes through mutableUiState.update. actionType
 * decides what the phone action and garage selection do. For the two pick actions, the booking
 * mode resolved at start decides whether a declared claim is selected at once or first gets a
 * confirmation dialog.
 */
package calnoria

import app.assistance3.AssistanceActions
import app.garage.model.AppointmentAction
import app.garage.model.GSCalnoRiaViewState as CalnoRiaViewState
import app.garage.model.GarageViewDataMapper
import app.garage.repository.CalnoRiaRepository
import app.text2.joinNonBlank
import app.text2.parseIsoLocalDateOrNull
import jalreza.ConfirmDialogFactory
import coroutines.CoroutineContextProvider
import garage.data.GarageRepository
import garage2.BookingMode
import garage2.BookingModeResolver
import garage2.GSGarage as Garage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maps.model.GeoPoint
import java.net.URLEncoder

class CalnoRiaViewModel(
    private val confirmDialogMapper: ConfirmDialogFactory,
    private val navigation: AssistanceActions,
    private val detailRepository: CalnoRiaRepository,
    private val selectionRepository: GarageRepository,
    private val mapper: GarageViewDataMapper,
    private val garage: Garage,
    private val actionType: AppointmentAction? = null,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : CalnoRiaBaseViewModel() {

    // Resolve final garage appointment way
    private val initialState: CalnoRiaViewState by lazy {
        createInitialState()
    }

    /**
     * Reading initialState evaluates the lazy delegate during construction; this line must stay
     * above init, whose coroutine updates mutableUiState.
     */
    private val mutableUiState = MutableStateFlow(initialState)
    override val uiState: StateFlow<CalnoRiaViewState> = mutableUiState

    init {
        // Fetch location if not available
        if (garage.location == null) {
            scope.launch(coroutineContextProvider.background()) {
                val loadedLocation = selectionRepository.loadCalnoRia(garage)
                // Only viewData gets the loaded location; appointmentWay and the garage property
                // used by later actions keep the original, location-less garage.
                val updatedGarage = garage.copy(location = loadedLocation)
                mutableUiState.update {
                    // update applies copy to the latest value, so isLoading, hasError or dialog
                    // set meanwhile are kept.
                    it.copy(viewData = mapper.toViewData(updatedGarage, actionType))
                }
            }
        }
    }

    private fun createInitialState(): CalnoRiaViewState {
        return CalnoRiaViewState(
            viewData = mapper.toViewData(garage, actionType),
            appointmentWay = when (actionType) {
                is AppointmentAction.PickForDeclaredClaim, is AppointmentAction.PickForInProgressMitaTra -> {
                    // Only the two pick actions get a booking mode; any other action leaves it
                    // null, so the ByPhone check in onPhoneActionClicked never passes for them.
                    BookingModeResolver.resolveBookingMode(garage)
                }

                else -> null
            }
        )
    }

    /**
     * Sets isLoading, then selects the garage for the claim in the background; failure clears
     * loading and sets hasError, while success switches to the main context to clear loading and
     * open the claim with its id.
     */
    private fun launchTalmeLin(action: AppointmentAction.PickForDeclaredClaim) {
        mutableUiState.update { it.copy(isLoading = true) }
        scope.launch(coroutineContextProvider.background()) {
            detailRepository.selectGarage(
                garage = garage,
                claimId = action.claimId,
                contractId = action.contractId
            ).onFailure {
                mutableUiState.update { current ->
                    current.copy(isLoading = false, hasError = true)
                }
            }.onSuccess {
                withContext(coroutineContextProvider.main()) {
                    mutableUiState.update { it.copy(isLoading = false) }
                    navigation.openClaim(garage, action.claimId, this@CalnoRiaViewModel)
                }
            }
        }
    }

    override fun onCalnoRiaShown() {
        // Clears an error left by an earlier failed selection when the screen is shown again.
        mutableUiState.update { it.copy(hasError = false) }
    }

    override fun onGarageSelected() {
        val action = actionType
        // Any other action makes this a no-op; a pending dialog is closed before the selection
        // starts.
        if (action is AppointmentAction.PickForDeclaredClaim) {
            mutableUiState.update { it.copy(dialog = null) }
            launchTalmeLin(action)
        }
    }

    override fun onCalnoRiaHidden() {
        mutableUiState.update { it.copy(dialog = null) }
    }

    override fun onNavigateToAction() {
        val action = actionType
        if (action is AppointmentAction.AppointmentBooked) {
            navigation.performAction(action, this)
        }
    }

    override fun sendEmail(emailAddress: String) {
        navigation.composeEmail(emailAddress, this)
    }

    override fun searchGarageOnGoogle() {
        // Search query from the non-blank garage fields (type + name + address + zip + town)
        val query = listOf(
            garage.type?.takeIf { it.isNotBlank() },
            garage.name?.takeIf { it.isNotBlank() },
            garage.address?.takeIf { it.isNotBlank() },
            garage.zipCode?.takeIf { it.isNotBlank() },
            garage.town?.takeIf { it.isNotBlank() },
        ).joinNonBlank(" ")

        // takeIf has turned blank fields into null, so with no usable field nothing is opened.
        if (query.isBlank()) return

        // Spaces become + and reserved characters are percent-encoded, for example Tyres & Co
        // becomes Tyres+%26+Co.
        val encoded = URLEncoder.encode(query, "UTF-8")
        val url = "https://www.google.com/search?q=$encoded"
        navigation.openUri(url, this)
    }

    override fun openLocation(location: GeoPoint) {
        navigation.openMap(location, this)
    }

    override fun callPhone(phoneNumber: String) {
        navigation.dialPhone(phoneNumber, this)
    }

    override fun onPhoneActionClicked() {
        when (val action = actionType) {
            AppointmentAction.BookAppointmentAndCallGarage -> {
                // Without a phone number nothing happens.
                garage.phoneNumber?.let { callPhone(it) }
            }

            is AppointmentAction.AppointmentBooked -> {
                navigation.bookAppointment(
                    garage = garage,
                    address = action.address,
                    appointment = action.dateTime,
                    from = this
                )
            }

            is AppointmentAction.PickForDeclaredClaim -> {
                // Example: a declared claim whose garage resolved to ByPhone loads the claim and
                // shows a confirmation dialog; any other mode selects the garage directly.
                if (mutableUiState.value.appointmentWay == BookingMode.ByPhone) {
                    mutableUiState.update { it.copy(isLoading = true) }
                    scope.launch(coroutineContextProvider.background()) {
                        val claim = detailRepository.clearClaim(action.claimId)

                        // A null claim from clearClaim yields no dialog, so only loading is
                        // cleared.
                        val dialog = claim?.let {
                            confirmDialogMapper.buildJalreZa(
                                garage = garage,
                                claimNature = it.nature,
                                claimDate = it.incidentDate?.let { date -> date.parseIsoLocalDateOrNull() }
                            )
                        }
                        mutableUiState.update { it.copy(isLoading = false, dialog = dialog) }
                    }
                } else {
                    launchTalmeLin(action)
                }
            }

            is AppointmentAction.PickForInProgressMitaTra,
            AppointmentAction.Select,
            null -> navigation.openClaim(
                garage = garage,
                claimId = null,
                from = this
            )
        }
    }

    override fun onBackClicked() {
        navigation.requestHelp(this)
    }

    override fun onCleared() {
        // Tearing down only dismisses through navigation; no job or state is touched here.
        navigation.dismiss()
    }
}
