/*
 * Drives a license plate entry screen. Typed plates are normalized and validated, a lookup fills
 * in the vehicle, and a search list lets the user pick a vehicle by hand. Every change goes
 * through update on one MutableStateFlow, so the plate, vehicle state and the canGoNext, loading
 * and technicalError flags all live in the single state object that observeState exposes. Lookup
 * results arrive through an RxJava subscription whose disposable joins the inherited disposables.
 * State writes then run in coroutines on the injected dispatchers. When the screen is built with a
 * plate, that plate is looked up at once and Next availability is synced afterwards.
 */
package app.licenseplate.viewmodel2

import app.helpers.addTo
import app.licenseplate.PlateResult
import app.licenseplate.PlateValidator
import app.tree.TreeItem
import app.vehicle.data.VehicleDataSource
import app.vehicle.data.VehicleItemsView
import app.vehicle.mapping2.VehicleMapper
import coroutines.CoroutineContextProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import licenseplate.view.QLicensePlateViewState as LicensePlateViewState
import licenseplate.view.VehicleState
import licenseplate.view.ViewDataFactory
import search2.SearchNavigator
import vehicle.VehicleIdentity
import vehicle.registration.VehicleFilterBuilder
import vehicle.registration.VehicleOptionType
import java.util.Locale

class LicensePlateViewModel(
    vehicleType: PlateValidator.VehicleType,
    licensePlate: String? = null,
    private val navigation: SearchNavigator?,
    private val repository: VehicleDataSource,
    private val searchRepository: VehicleItemsView,
    private val exclusionResolver: VehicleMapper?,
    private val licensePlateViewDataMapper: ViewDataFactory,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : LicensePlateViewModelBase() {


    /**
     * Built once from the vehicle type; updateLicensePlate uses it only to set the format error
     * flag.
     */
    private val validator = PlateValidator(vehicleType)

    /**
     * Initial view data is built from the repository state when first read, and init reads it
     * through syncSearchAvailability, so this happens during construction.
     */
    private val stateLazy = lazy {
        LicensePlateViewState(
            viewData = licensePlateViewDataMapper.create(repository.getState()),
        )
    }

    /**
     * The one state holder for the screen; update may rerun its lambda if another writer changed
     * the value in between.
     */
    private val stateFlow = lazy { MutableStateFlow(getState()) }

    private val stateFlowHolder = lazy { getStateFlow() }

    /**
     * The repository's filter builder is read once and reused for every later lookup in
     * findVehicle.
     */
    private val searchBuilder = lazy {
        repository.getState()
    }

    private fun getState(): LicensePlateViewState = stateLazy.value

    private fun getStateFlow(): MutableStateFlow<LicensePlateViewState> = stateFlow.value

    private fun getSearchBuilder(): VehicleFilterBuilder = searchBuilder.value

    private fun toElementList(vehicleComponent: VehicleOptionType) = repository.getVehicleItems(
        vehicleComponent = vehicleComponent
    )

    private fun mapElementToSearchType(element: TreeItem<*>): VehicleState {
        return repository.createItemView(element)
    }

    /**
     * Checks the plate already stored in state, not a passed value, and calls back synchronously
     * on the caller's thread.
     */
    override fun checkLicensePlate(callback: (Boolean) -> Unit) {
        val licensePlate = getStateFlow().value.viewData.licensePlate

        callback(repository.hasVehicle(licensePlate))
    }

    override fun updateLicensePlate(licensePlate: String) {
        // Locale.ROOT keeps case mapping independent of the device language, e.g. "ab12cd" becomes
        // "AB12CD".
        val normalizedPlate = licensePlate.uppercase(locale = Locale.ROOT)

        getStateFlow().update { currentState ->
            val latestView = currentState.viewData
            // Any edit clears the chosen vehicle and blocks Next, because the earlier lookup no
            // longer matches the plate; the error flag is true for every validator result other
            // than Valid.
            val latestViewData = latestView.copy(
                licensePlate = normalizedPlate,
                vehicleState = VehicleState.Empty,
                licensePlateFormatError = validator.validate(normalizedPlate) !is PlateResult.Valid,
            )

            currentState.copy(
                viewData = latestViewData,
                canGoNext = false,
            )
        }
    }

    override fun didRequestSearch(
        prefilledData: String?,
        vehicleComponent: VehicleOptionType,
        editText: PatronumEditText,
    ) {
        // Fills the search list with this component's items before the click listener and the
        // navigator binding are attached.
        val elements = toElementList(vehicleComponent = vehicleComponent)
        searchRepository.showItems(elements, vehicleComponent)
        // Each click maps the item on the io dispatcher, and Next is enabled only if the mapped
        // state is Complete.
        searchRepository.setItemClickListener { item ->
            scope.launch(coroutineDispatchers.io()) {
                val vehicleState = mapElementToSearchType(element = item)

                getStateFlow().update { currentState ->
                    val currentView = currentState.viewData
                    val updatedState = currentView.copy(
                        vehicleState = vehicleState,
                    )

                    currentState.copy(
                        viewData = updatedState,
                        canGoNext = vehicleState is VehicleState.Complete,
                    )
                }
            }
        }

        // Binding to the edit text runs on the main dispatcher; with no navigator nothing is
        // bound.
        scope.launch(coroutineDispatchers.main()) {
            navigation?.bindSearch(prefilledData, searchRepository, editText)
        }
    }

    override fun didRequestPrevious() {
        navigation?.onFinished()
    }

    override fun findVehicle() {
        // With no plate in state no lookup is made.
        val foundLicensePlate = getStateFlow().value.viewData.licensePlate ?: return


        // Subscription and delivery both stay on the io scheduler, and the state writes go through
        // coroutines launched on the io dispatcher.
        repository.fetchVehicles(foundLicensePlate)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { vehicles ->
                    scope.launch(coroutineDispatchers.io()) {
                        // Feeds the fetched vehicles to the shared builder; Next opens only when
                        // the built state is Complete.
                        val searched = getSearchBuilder()
                            .withVehicles(vehicles)
                            .build()


                        getStateFlow().update { state ->
                            val currentViewData = state.viewData

                            val newViewData = currentViewData.copy(
                                licensePlate = foundLicensePlate,
                                vehicleState = searched,
                            )

                            state.copy(
                                viewData = newViewData,
                                canGoNext = searched is VehicleState.Complete
                            )
                        }
                    }

                    // Runs right after launch returns, so it is not ordered with the state update
                    // in that coroutine.
                    repository.setSearchingMethod(null)
                },
                {
                    // Lookup failed: clear the vehicle and fall back to a manual search
                    scope.launch(coroutineDispatchers.io()) {
                        getStateFlow().update { state ->
                            val currentView = state.viewData
                            val updatedView = currentView.copy(
                                licensePlate = foundLicensePlate,
                                vehicleState = VehicleState.Empty,
                            )

                            // The cleared view data is also pushed into the repository.
                            repository.updateView(updatedView)

                            state.copy(
                                viewData = updatedView,
                                canGoNext = false,
                            )
                        }

                        repository.setSearchingMethod(
                            VehicleIdentity.Manual(
                                licensePlate = foundLicensePlate
                            )
                        )
                        // Shows loading until the navigator reports that the manual search has
                        // finished.
                        didRequestSearchManually()
                    }
                }
            ).addTo(disposables)
    }

    /**
     * Loading is cleared only inside the navigator's completion callback, so with no navigator it
     * stays true.
     */
    fun didRequestSearchManually() {
        scope.launch(coroutineDispatchers.main()) {
            getStateFlow().update { state ->
                state.copy(loading = true)
            }

            navigation?.awaitCompletion {
                getStateFlow().update { state ->
                    state.copy(loading = false)
                }
            }
        }
    }

    override fun didRequestNext() {
        val currentState = getStateFlow().value

        // Next is ignored unless a Complete vehicle is chosen, and a second tap while loading does
        // nothing.
        if (!currentState.canGoNext) return
        if (currentState.loading) return

        // The repository receives the current view data before loading is set and before the
        // request starts.
        repository.updateView(currentState.viewData)

        getStateFlow().update { it.copy(loading = true) }

        scope.launch(coroutineDispatchers.io()) {
            // The exclusion is derived from the vehicle in the latest state; with no mapper it is
            // null.
            navigation?.let { nav ->
                val exclusion = exclusionResolver?.mapVehicle(
                    getStateFlow().value.viewData.vehicleState.vehicle,
                )

                // remoteResult records whether the remote call failed, and completion ends
                // loading.
                nav.requestNext(
                    localExclusion = exclusion,
                    remoteResult = { result ->
                        getStateFlow().update { state ->
                            state.copy(technicalError = result.isFailure)
                        }
                    },
                    completion = {
                        getStateFlow().update { state ->
                            state.copy(loading = false)
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns the same MutableStateFlow instance that every handler updates.
     */
    override fun observeState(): MutableStateFlow<LicensePlateViewState> = stateFlowHolder.value

    private fun prefillLicensePlate(licensePlate: String) {
        getStateFlow().update { state ->
            state.copy(viewData = state.viewData.copy(licensePlate = licensePlate))
        }
        // Looks the prefilled plate up at once; unlike typed input, this plate is stored without
        // uppercasing or validation.
        findVehicle()
    }

    private fun syncSearchAvailability() {
        // Derives canGoNext from the vehicle state currently in the view data.
        val canGoNext = getStateFlow().value.viewData.vehicleState is VehicleState.Complete
        getStateFlow().update { it.copy(canGoNext = canGoNext) }
    }

    override fun resetSearchState() {
        // Clears only the technical error flag; the plate and vehicle are kept.
        getStateFlow().update { it.copy(technicalError = false) }
    }

    init {
        // Prefill runs first, so its plate write and lookup start happen before the sync.
        licensePlate?.let(::prefillLicensePlate)
        syncSearchAvailability()
    }
}
