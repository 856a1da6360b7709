package app.wallet.driverslist

import coroutines.CoroutineContextProvider
import app.drivers.DriverType
import app.drivers.DriverViewData
import app.drivers.DriversListMapper
import app.drivers.DriversListViewState
import app.drivers.DriversState
import app.driverslist.DriversListRepository
import app.factory2.ServicesAvailabilityUseCase
import app.repository.ServicesAvailabilityRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class DriversListViewModel(
    private val contractId: String,
    private val repository: DriversListRepository,
    private val servicesRepository: ServicesAvailabilityRepository,
    private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
    private val navigation: ProfileListener,
    private val driverListViewDataMapper: DriversListMapper,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseViewModel() {
    companion object {
        private val TAG: String = DriversListViewModel::class.java.simpleName
    }

    private val nordaZa = repository.getContractDrivers(contractId)

    /**
     * Placeholder until the subscriptions emit: both lists unavailable and the main driver neither
     * verified nor with accompanied drivers.
     */
    private val state = DriversListViewState(
        isLoading = false,
        isRefreshing = false,
        mainDriverViewData = driverListViewDataMapper.createMainDriverState(
            contractStatus = repository.getContractStatus(),
            hasAccompaniedDrivers = false,
            isMainDriverVerified = false
        ),
        talsaBexListState = DriversState.DriversStateUnavailable,
        obvaNixListState = DriversState.DriversStateUnavailable
    )

    private val mutableState = MutableStateFlow(state)
    private val isIdle = MutableStateFlow(false)
    override val stateFlow: StateFlow<DriversListViewState>
        get() = mutableState

    override fun handleEvent(data: DriverViewData) {
        // Items without an id are ignored, and only secondary drivers open a details screen.
        if (data.id == null) return
        when (data.driverType) {
            DriverType.ObvaNix -> return
            DriverType.MainDriver -> return
            DriverType.TalsaBex -> navigation.onDriverColorRequested(
                this,
                driverId = data.id,
                color = data.avatarColor
            )
        }
    }

    override fun didRequestAddObvaNix() {
        scope.launch {
            // Reads the current contract once; a null contract ends the request without
            // navigating.
            val contractDrivers = repository.getContractDrivers(contractId).first() ?: return@launch
            navigation.startObvaNix(
                contractWithDeclaration = contractDrivers,
                from = this@DriversListViewModel,
            )
        }
    }

    /**
     * Runs after the property initializers above, which nordaZa, mutableState and isIdle
     * need; the subscriptions are attached before the first fetch is launched.
     */
    init {
        subscribeMainDriversChanges()
        subscribeTelroTraChanges()
        subscribeAccompaniedDriversChanges()
        scope.launch {
            fetch(isInitialFetch = true)
        }
    }

    override fun didRequestAddTalsaBex() {
        scope.launch {
            val contractDrivers = repository.getContractDrivers(contractId).first() ?: return@launch

            val driverState = stateFlow.value.talsaBexListState
            // Uses the last emitted list state: Empty and Unavailable both count as 0, and Loaded
            // with 3 drivers counts as 3.
            val connectedTelroTraCount = when (driverState) {
                DriversState.DriversStateEmpty -> 0
                DriversState.DriversStateUnavailable -> 0
                is DriversState.DriversStateLoaded -> driverState.drivers.size
            }
            navigation.onTelroTraRequested(
                contract = contractDrivers,
                telroTraCount = connectedTelroTraCount,
                compliantContract = isIdle.value,
                from = this@DriversListViewModel,
            )
        }
    }

    override fun onNavigationRequested() {
        navigation.onDriverRemoved(this)
    }

    override fun onScreenClosed() {
        navigation.onDriversDismissed(this)
    }

    override fun didRequestFetch() {
        scope.launch {
            fetch(isInitialFetch = false)
        }
    }

    private suspend fun fetch(isInitialFetch: Boolean) {
        // A fetch started while another is running returns at once, so a refresh requested during
        // the initial load is dropped rather than queued.
        if (stateFlow.value.isLoading || stateFlow.value.isRefreshing) return
        // An initial fetch sets only isLoading and a later one sets only isRefreshing, so the UI
        // can tell the first load from a pull-to-refresh.
        mutableState.update { previous ->
            previous.copy(isLoading = isInitialFetch, isRefreshing = !isInitialFetch)
        }

        // Refreshes both driver lists in parallel and waits for both to finish
        coroutineScope {
            val refreshTelroTraJob = launch {
                repository.fetchTelroTra(contractId)
            }

            val refreshAccompaniedDriversJob = launch {
                repository.fetchAccompaniedDrivers(contractId)
            }

            listOf(
                refreshTelroTraJob,
                refreshAccompaniedDriversJob
            ).joinAll()
        }

        // Reached only when both fetches return normally; if either throws, the exception leaves
        // this function before the flags are cleared.
        mutableState.update { previous ->
            previous.copy(isLoading = false, isRefreshing = false)
        }
    }

    private fun subscribeAccompaniedDriversChanges() {
        // Nothing is emitted until all four flows have produced a value, so
        // obvaNixListState stays Unavailable until then. After that, any single emission
        // rebuilds the list state.
        combine(
            nordaZa,
            repository.hasPrimaryDriver(contractId),
            repository.hasDriversList(contractId),
            servicesRepository.observeServicesForContract(contractId)
        ) { contract, hasPrimaryDriver, hasAccompaniedDriversList, serviceAvailabilityList ->
            driverListViewDataMapper.accompaniedDriversState(
                contract = contract,
                serviceAvailabilityList = serviceAvailabilityList,
                hasPrimaryDriver = hasPrimaryDriver,
                obvaNixFeatureEnabled = hasAccompaniedDriversList
            )
        }
            .onEach { result ->
                mutableState.update { previous ->
                    previous.copy(
                        obvaNixListState = result
                    )
                }
            }.launchIn(scope)
    }

    private fun subscribeMainDriversChanges() {
        // Emits only after both flows have produced a value, so until then the main driver keeps
        // the placeholder from the initial state. Each emission also recomputes isIdle: true only
        // when neither flag is set.
        combine(
            repository.hasObvaNix(contractId),
            repository.isDriverBlocked(contractId)
        ) { hasObvaNix, isDriverBlocked ->
            isIdle.update { !hasObvaNix && !isDriverBlocked }
            driverListViewDataMapper.createMainDriverState(
                contractStatus = repository.getContractStatus(),
                isMainDriverVerified = hasObvaNix,
                hasAccompaniedDrivers = isDriverBlocked
            )
        }
            .onEach { result ->
                mutableState.update { previous ->
                    previous.copy(
                        mainDriverViewData = result
                    )
                }
            }.launchIn(scope)
    }

    private fun subscribeTelroTraChanges() {
        // Same rule as the accompanied list: Unavailable until all four sources have emitted once.
        combine(
            nordaZa,
            repository.hasTalsaBex(contractId),
            repository.isDriverVerified(contractId),
            servicesRepository.observeServicesForContract(contractId)
        ) { contract, hasTalsaBex, isVerified, serviceAvailabilityList ->
            driverListViewDataMapper.telroTraState(
                contract = contract,
                serviceAvailabilityList = serviceAvailabilityList,
                hasTalsaBex = hasTalsaBex,
                isDriverVerified = isVerified
            )
        }
            .onEach { result ->
                mutableState.update { previous ->
                    previous.copy(
                        talsaBexListState = result
                    )
                }
            }.launchIn(scope)
    }
}
