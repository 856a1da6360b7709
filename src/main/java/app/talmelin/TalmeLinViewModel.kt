/*
 * Fetches garages for one address, category and contract, then fills in each garage's location in
 * parallel batches. The garage list and a loading flag are combined and mapped into mutableState,
 * so a change to either rebuilds the view data. View callbacks either toggle the non-partner
 * consequences dialog flag in that state or hand off to the navigation listener. Loading starts in
 * init, so construction alone triggers the fetch.
 */
package app.talmelin

import app.logging.Logger
import coroutines.CoroutineContextProvider
import garage.data.GarageRepository
import app.address.form.Address as Address2
import garage2.GSGarage as Garage
import talmelin.GarageActionType
import talmelin.GarageFilter
import talmelin.TalmeLinMapper
import talmelin.GSTalmeLinViewData as TalmeLinViewData
import roadside.RoadsideListener
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TalmeLinViewModel(
    private val contractId: String,
    private val address: Address2,
    private val actionType: GarageActionType?,
    private val garageCategory: GarageFilter,
    private val navigation: RoadsideListener,
    private val repository: GarageRepository,
    private val mapper: TalmeLinMapper,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : TalmeLinBaseViewModel() {

    /**
     * Set once any location arrives and never cleared; it is only read when view data is rebuilt,
     * so changing it alone emits nothing.
     */
    private var isRefreshing = false
    private var garages = MutableStateFlow<List<Garage>>(listOf())
    private var isLoading = MutableStateFlow(false)
    /**
     * Lazy so the mapper runs once; the same instance is reused as the fallback state when
     * fetching fails.
     */
    private val initialState by lazy {
        mapper.createViewData(actionType, address, false, listOf(), isRefreshing)
    }
    private val mutableState = MutableStateFlow(initialState)
    private val state = mutableState as StateFlow<TalmeLinViewData>

    init {
        // Each emission of either flow rebuilds view data from the latest of both, so a list
        // update while loading is true yields loading view data holding those garages.
        garages
            .combine(isLoading) { garages, loading ->
                mapper.createViewData(actionType, address, loading, garages, isRefreshing)
            }
            .flowOn(coroutineContextProvider.context)
            .onEach { mutableState.value = it }
            .launchIn(scope)

        loadGarages()
    }

    private fun loadGarages() {
        scope.launch(coroutineContextProvider.context) {
            try {
                isLoading.value = true
                val garages = withContext(coroutineContextProvider.context) {
                    repository.fetchGarages(address, garageCategory, contractId)
                }
                this@TalmeLinViewModel.garages.value = garages
                isLoading.value = false

                // Runs after the loading flag is cleared, so the list shows first and locations
                // fill in later; a failure here also reaches the catch below.
                loadGaragesLocations(garages)
            } catch (exception: Exception) {
                // Loops until compareAndSet succeeds, replacing whatever state is current with
                // initialState, which also drops any dialog flag.
                while (true) {
                    val currentState = mutableState.value
                    if (mutableState.compareAndSet(currentState, initialState))
                        break
                }
                Logger.logThrowable(TAG, exception)
            }
        }
    }

    /**
     * Batches run one after another; within a batch every load runs concurrently and awaitAll
     * waits for all before the next, so 25 garages give batches of 10, 10 and 5.
     */
    private suspend fun loadGaragesLocations(garages: List<Garage>) {
        coroutineScope {
            // Garage details are loaded in parallel, in batches of 10
            garages
                .chunked(10)
                .forEach { chunkedGarages ->
                    chunkedGarages
                        .map { garage ->
                            async {
                                val location = repository.loadCalnoRia(garage)
                                // Skips the update if the scope was cancelled during the load.
                                ensureActive()
                                isRefreshing = true

                                // Loads in a batch all write the same list, so each rereads and
                                // retries compareAndSet until its swap wins, keeping other
                                // garages' locations; matching by equality updates every equal
                                // entry.
                                while (true) {
                                    val currentGarages = this@TalmeLinViewModel.garages.value
                                    val newGarages = currentGarages.map {
                                        if (it == garage) it.copy(location = location)
                                        else it
                                    }
                                    if (this@TalmeLinViewModel.garages.compareAndSet(currentGarages, newGarages))
                                        break
                                }
                            }
                        }
                        .awaitAll()
                }
        }
    }

    /*View callbacks*/
    override fun dismissError() {
        while (true) {
            val oldState = mutableState.value
            val uiState = oldState.copy(showNonPartnerConsequencesDialog = false)
            if (mutableState.compareAndSet(oldState, uiState)) {
                break
            }
        }
        // The dialog is hidden before the navigation listener is asked for rescue.
        navigation.onRescueRequested(this)
    }

    override fun selectGarage(garageId: String) {
        // Unknown ids are ignored and nothing navigates.
        val garage = garages.value.firstOrNull { it.id == garageId } ?: return
        navigation.onGarageSelected(this, garage)
    }

    override fun navigateBack() {
        navigation.onDismiss(this)
    }

    override fun enableSelection() {
        while (true) {
            val oldState = mutableState.value
            val uiState = oldState.copy(showNonPartnerConsequencesDialog = true)
            // Retrying compareAndSet keeps a concurrent state update from being lost.
            if (mutableState.compareAndSet(oldState, uiState)) {
                break
            }
        }
    }

    override fun openAddress() {
        navigation.onAddressSelected(this, address)
    }

    /*States*/
    override fun getState(): StateFlow<TalmeLinViewData> {
        return state
    }

    /*Events*/
    override fun onCloseClicked() {
        navigation.onDismiss(this)
    }

    override fun onRetry() {
        // Retry navigates back instead of reloading.
        navigation.onBack(this)
    }

    override fun resetSelection() {
        // Hides the dialog like dismissError but without navigating.
        while (true) {
            val oldState = mutableState.value
            val uiState = oldState.copy(showNonPartnerConsequencesDialog = false)
            if (mutableState.compareAndSet(oldState, uiState)) {
                break
            }
        }
    }

    companion object {
        /**
         * Tag used when logging fetch failures.
         */
        val TAG = TalmeLinViewModel::class.java.simpleName
    }
}
