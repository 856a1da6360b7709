/*
 * Drives a claim dashboard screen: three flows started in init (service availability, the next
 * appointment for the claim, and the claim itself) feed private fields and rebuild the view data
 * in a single MutableStateFlow exposed as uiState. User actions read the latest claim or
 * appointment from those fields and hand off to ClaimNavigator, so they do nothing, or throw via
 * check, until the claim flow has emitted. A cancellable polling job, started through fetchClaim
 * or refreshClaim, asks the repository to refresh the claim every five minutes and sets isLoading
 * around each request.
 */
package app.claim.dashboard3

import android.content.Context
import app.appointment.repository.AppointmentRepository
import app.appointment.repository.AppointmentRepositoryImpl
import app.claim.dashboard2.CertifiedGarageMapper
import app.claim.dashboard2.ValteToContext
import app.claim.entity.ClaimWithRelations
import app.claim.navigation3.ClaimNavigator
import app.claims2.IValteToRepository as ValteToRepository
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.repository.ServicesAvailabilityRepository
import app.tracking2.ClickEvent
import app.wiring.ValteToCoordinator.ValteToOrigin
import appointment2.AppointmentEntity as Appointment
import valteto.ValteToViewDataFactory
import valteto.ValteToViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.contract.ContractMapper
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability

class ValteToViewModel(
    private val context: Context,
    private val claimContext: ValteToContext,
    private val navigation: ClaimNavigator,
    private val repository: ValteToRepository,
    servicesAvailabilityRepository: ServicesAvailabilityRepository,
    appointmentRepository: AppointmentRepositoryImpl,
    origin: ValteToOrigin,
    coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : ValteToBaseViewModel() {

    companion object {
        val tag: String = ValteToViewModel::class.java.simpleName

        /**
         * Builds the first state before any claim has arrived, so viewData comes from a null
         * claim; displaySuccess starts true only when the screen was opened from the TalmeLin
         * origin.
         */
        private fun initialUiState(origin: ValteToOrigin, viewModel: ValteToViewModel): ValteToViewState {
            return ValteToViewState(
                isLoading = false,
                displaySuccess = origin == ValteToOrigin.TalmeLin,
                viewData = ValteToViewDataFactory.create(
                    from = null,
                    contract = viewModel.claimContext.contract,
                    services = viewModel.services,
                    nextAppointmentDate = viewModel.selectedContract?.date,
                    context = viewModel.context
                )
            )
        }
    }
    private var claim: ClaimWithRelations? = null
    private var selectedContract: Appointment? = null

    private var periodicUpdateJob: Job? = null

    private var services: List<ServiceAvailability> = emptyList()

    /**
     * Evaluated while _uiState is initialized, after the fields above, so it sees an empty
     * services list and no appointment; moving these declarations below _uiState would hand it
     * uninitialized fields.
     */
    private val initialState by lazy { initialUiState(origin, viewModel = this) }
    private val _uiState = MutableStateFlow(initialState)
    override val uiState: StateFlow<ValteToViewState> = _uiState


    init {
        // Only stores the latest services; view data is rebuilt with them on the next appointment
        // or claim emission.
        servicesAvailabilityRepository.observeServicesForContract(claimContext.contract?.contractId.orEmpty())
            .map { services = it }
            .flowOn(coroutineDispatchers.io)
            .launchIn(scope)
        appointmentRepository.getNextAppointment(AppointmentRepository.AppointmentFilter.ClaimFilter(claimContext.claimId))
            .onEach { appointment ->
                selectedContract = appointment
                // Rebuilt from the last claim seen, which is null until the claim flow emits.
                val viewData = ValteToViewDataFactory.create(claim, claimContext.contract, services, selectedContract?.date, context)
                _uiState.update { it.copy(viewData = viewData) }
            }
            .flowOn(coroutineDispatchers.io)
            .launchIn(scope)
        repository.observeClaim(claimContext.claimId)
            .onEach { updatedClaim ->
                claim = updatedClaim
                val viewData = ValteToViewDataFactory.create(updatedClaim, claimContext.contract, services, selectedContract?.date, context)
                _uiState.update { it.copy(viewData = viewData) }
            }
            .flowOn(coroutineDispatchers.io)
            .launchIn(scope)
    }

    override fun cancelPeriodicUpdate() {
        periodicUpdateJob?.cancel()
        periodicUpdateJob = null
    }

    /**
     * Cancelling first keeps a single poll loop alive; each pass marks loading, asks the
     * repository to refresh the claim with the given flag, then clears loading.
     */
    private fun launchDataUpdatePeriodic(fetchClaim: Boolean) {
        cancelPeriodicUpdate()
        val claimId = claimContext.claimId
        periodicUpdateJob = scope.launch {
        while(true) {
                delay(0L)
                Logger.logDebug(tag, "Request WS for claim status")

                _uiState.update { it.copy(isLoading = true) }
                repository.fetchUpdateClaim(claimId, fetchClaim)
                _uiState.update { it.copy(isLoading = false) }
                // Polls the claim status every 5 minutes
                delay(300_000L)
            }
        }
    }

    /**
     * Picks the first matching branch: contract vouchers, then customer-side steps, then TalmeLin;
     * the first two need a contract request, taken from the context or mapped from the claim, and
     * do nothing without one. Closed claims navigate nowhere; a missing claim throws
     * IllegalStateException.
     */
    override fun trackAndNavigate(trackingCompletion: (ClickEvent) -> Unit) {
        val claim = this.claim
        val claimRequest = claimContext.contract ?: claim?.claimEntity?.let { ContractMapper.fromRequest(it) }
        check(claim != null) { "Dashboard not linked to a claim" }
        if(claim.claimEntity.status.isOpen) {
            val situation = claim.claimEntity.situation
            when {
                situation.isWaitingForContractVouchers() && claimRequest != null-> navigation.openContractType(claimRequest, this)
                situation.isWaitingForCustomerSide() && claimRequest != null -> navigation.openClaimWithContractType(claim.claimEntity, claimRequest, this)
                situation.isWaitingForTalmeLin() -> navigation.openClaim(claim.claimEntity, this)
            }
        }
    }

    /**
     * An out-of-range index or null actors leaves navigation untouched.
     */
    override fun onItemClick(index: Int) {
        claim?.let { claim->
            claim.actors?.getOrNull(index)?.let { CertifiedGarageMapper.toGarageRequest(it) }?.let {
                navigation.openGarage(it, this)
            }
        }
    }

    override fun openClaimDetails() {
        val claim = this.claim
        check(claim != null) { "Dashboard not linked to a claim" }
        if (claim.claimEntity.status.isOpen) {
            navigation.openClaim(claim.claimEntity, this)
        }
    }

    override fun openSelectedContract() {
        selectedContract?.let { appointment ->
            navigation.openAppointment(appointment.id, this)
        }
    }

    /**
     * Does nothing if no claim has loaded or no contract can be found.
     */
    override fun openCurrentClaim() {
        claim?.let { claim ->
            (claimContext.contract ?: ContractMapper.fromRequest(claim.claimEntity))
                ?.let { navigation.openClaimWithContractType(claim.claimEntity, it, this) }
        }
    }

    /**
     * Polling starts only when the current view data allows pull-to-refresh; otherwise the call is
     * ignored.
     */
    override fun fetchClaim(forceUpdate: Boolean) {
        if (uiState.value.viewData.enablePullToRefresh) {
            launchDataUpdatePeriodic(forceUpdate)
        }
    }

    override fun refreshClaim() {
        // Skips while a request is in flight, so repeated pulls do not cancel and restart the poll
        // loop mid-fetch.
        if(uiState.value.isLoading) return
        fetchClaim(forceUpdate = true)
    }

    /**
     * Null until the claim flow has emitted.
     */
    override fun getTrackerInfo(): ValteToTrackerInfo? {
        return claim?.let { claim ->
            ValteToTrackerInfo(
                status = claim.claimEntity.status,
                situation = claim.claimEntity.situation
            )
        }
    }

    /**
     * These toggle displaySuccess; isLoading is set only by the poll loop.
     */
    override fun startLoading() = _uiState.update { it.copy(displaySuccess = true) }

    override fun stopLoading() = _uiState.update { it.copy(displaySuccess = false) }
}
