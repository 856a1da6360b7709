/*
 * Drives manual vehicle entry through a MutableStateFlow of view state, seeded from the repository
 * header section and updated by brand preselection, item selection and the next request. Search
 * requests fill searchRepository with a component's elements, register handleItemSelected as the
 * click listener and hand the search to navigation. A selected item is mapped into vehicleState on
 * the io dispatcher; a Version instead refreshes the layout and rebuilds the state from the header
 * section. requestNext advances only for a complete vehicle with no technical error, and
 * navigation callbacks then set technicalError and clear loading.
 */
package app.vehicle.manual2

import catalog.VehicleSearchManager
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.quote.car.Version
import app.tree.TreeItem
import app.vehicle.manual.ManualVehicleMapper
import app.vehicle.manual.QManualVehicleViewState as ManualVehicleViewState
import app.vehicle.manual.VehicleState
import app.vehicle.mapping2.VehicleMapper
import app.vehicle.search.VehicleSearchPresenter
import app.vehicle10.VehicleSelection
import app.vehicle6.VehicleDescriptor
import app.navigation19.FlowNavigationListener
import fr.melrovik.patronum.edit_text.PatronumEditText
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vehicle.components.VehicleSectionProvider
import vehicle.registration.VehicleBrand
import vehicle.registration.VehicleOptionType
import vehicle7.VehicleItemsRenderer

/**
 * When brand is given, it is searched once at construction and its first match is auto-selected.
 * navigation and exclusionDescriptionResolver may be null, which turns their calls into no-ops.
 */
class QManualVehicleViewModel(
    brand: String? = null,
    private val navigation: FlowNavigationListener?,
    private val repository: VehicleSectionProvider,
    private val searchRepository: VehicleItemsRenderer,
    private val exclusionDescriptionResolver: VehicleMapper?,
    private val manualSearchViewDataMapper: ManualVehicleMapper,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : ManualVehicleBaseViewModel() {

    /**
     * Only the seed for stateFlow; later updates never touch it. It reads
     * repository.getHeaderSection(), so the repository must be ready at construction.
     */
    private val state: ManualVehicleViewState by lazy { createInitialState() }

    private val stateFlow: MutableStateFlow<ManualVehicleViewState> by lazy { MutableStateFlow(state) }

    /**
     * Latest layout subscription from a Version selection. It is disposed before the next one
     * starts, so only one refresh applies at a time.
     */
    private var searchJob: Disposable? = null

    /**
     * Same instance as stateFlow, so external readers and internal updates share one state.
     */
    override val viewState: MutableStateFlow<ManualVehicleViewState> by lazy { stateFlow }

    override fun onBrandSelected(brand: VehicleBrand) {
        setupBrand(brand = brand.name)
    }

    /**
     * Declared before init, so it is already assigned if search reports synchronously during
     * setupBrand.
     */
    private val onItemSelected: (TreeItem<*>) -> Unit = ::handleItemSelected

    init {
        if (brand != null) setupBrand(brand)
    }

    /**
     * Items are rendered and the listener is set before navigation binds the search. The bound
     * view therefore already has data, and clicks route to handleItemSelected.
     */
    override fun onSearchRequested(prefilledData: String?, vehicleComponent: VehicleOptionType, editText: PatronumEditText) {
        val items = toSearchItems(vehicleComponent)
        searchRepository.renderItems(items, vehicleComponent)
        searchRepository.setItemClickListener(onItemSelected)
        scope.launch(coroutineDispatchers.main()) {
            navigation?.bindSearch(prefilledData, searchRepository, editText)
        }
    }

    override fun onPause() {
        navigation?.onFinished()
    }

    fun requestClose() {
        scope.launch(coroutineDispatchers.main()) { navigation?.onNavigateFrom(this@QManualVehicleViewModel) }
    }

    override fun requestNext() {
        // Does nothing unless the vehicle is complete and no technical error is pending.
        if (stateFlow.value.viewData.vehicleState is VehicleState.Complete && !stateFlow.value.technicalError) {
            repository.bindData(stateFlow.value.viewData)
            requestClose()
            // Loading is raised only when navigation is present, since only its completion
            // callback clears it.
            stateFlow.update { innerState ->
                innerState.copy(
                    loading = navigation != null,
                )
            }
            scope.launch(coroutineDispatchers.io()) {
                // The exclusion is mapped from the current vehicle. A failed remote result sets
                // technicalError, and completion clears loading.
                navigation?.requestNext(
                    localExclusion = exclusionDescriptionResolver?.mapVehicle(stateFlow.value.viewData.vehicleState.vehicle),
                    remoteResult = { result ->
                        stateFlow.update { innerState ->
                            innerState.copy(
                                technicalError = result.isFailure,
                            )
                        }
                    },
                    completion = {
                        stateFlow.update { innerState ->
                            innerState.copy(
                                loading = false,
                            )
                        }
                    },
                )
            }
        }
    }

    override fun clearError() {
        stateFlow.update { innerState -> innerState.copy(technicalError = false) }
    }

    private fun createInitialState(): ManualVehicleViewState = ManualVehicleViewState(
        viewData = manualSearchViewDataMapper.map(repository.getHeaderSection()),
    )

    private fun mapItem(element: TreeItem<*>): VehicleState =
        repository.getElementSection(element)

    private fun toSearchItems(vehicleComponent: VehicleOptionType): List<TreeItem<*>> =
        repository.getComponentElements(vehicleComponent)

    private fun setupBrand(brand: String) {
        // Loading is cleared on every path: unknown renderer type, success or failure.
        stateFlow.update { current -> current.copy(loading = true) }

        Logger.logDebug(TAG, "setupBrand with input : $brand")
        // Resets the renderer to an empty brand-level list. The brand option type differs by
        // concrete renderer, and any other renderer skips the search.
        when (searchRepository) {
            is VehicleSearchManager -> searchRepository.renderItems(emptyList(), VehicleSelection.Brand(null))
            is VehicleSearchPresenter -> searchRepository.renderItems(emptyList(), VehicleDescriptor.Brand(null))
            else -> {
                stateFlow.update { current -> current.copy(loading = false) }
                return
            }
        }
        searchRepository.search(
            brand,
        ) { result ->
            if (result.isSuccess) {
                val items = result.getOrThrow()
                Logger.logDebug(TAG, "${items.size} brands found for input $brand")
                // On success getOrNull is non-null, and an empty list selects nothing. If three
                // brands are found, only the first is selected.
                result.getOrNull()
                    ?.firstOrNull()
                    ?.let { firstItem ->
                        Logger.logDebug(TAG, "first brand is $firstItem for input $brand")
                        onItemSelected(firstItem)
                    }

                stateFlow.update { current -> current.copy(loading = false) }
            }
            // Success and failure are exclusive, so only one of these two blocks runs.
            if (result.exceptionOrNull() != null) {
                Logger.logDebug(TAG, "fail to find brand for input $brand")
                stateFlow.update { current -> current.copy(technicalError = true, loading = false) }
            }
        }
    }

    private fun handleItemSelected(item: TreeItem<*>) {
        scope.launch(coroutineDispatchers.io()) {
            when {
                // Non-version items map straight into vehicleState.
                item !is Version -> {
                    val mappedItem = mapItem(item)
                    stateFlow.update { it.copy(viewData = it.viewData.copy(vehicleState = mappedItem)) }
                }
                else -> {
                    // A version completes the vehicle: refresh it, then rebuild the state from the header section
                    searchJob?.dispose()
                    // The returned state is discarded here; vehicleState is rebuilt from
                    // getHeaderSection on each layout emission instead.
                    mapItem(item)
                    val disposable = repository.getLayoutSection()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { applyItem() }
                    searchJob = disposable
                    // Also registered in the base class disposables alongside searchJob.
                    disposables.add(disposable)
                }
            }
        }
    }

    /**
     * Reads getHeaderSection() at emission time, so it reflects the refreshed data.
     */
    private fun applyItem() = stateFlow.update {
        it.copy(
            viewData = it.viewData.copy(
                vehicleState = repository.getHeaderSection().build(),
            ),
        )
    }

    companion object {
        private val TAG: String = QManualVehicleViewModel::class.java.simpleName
    }

}
