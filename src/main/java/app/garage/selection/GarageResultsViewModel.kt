/*
 * Loads garages near a city or the user's location page by page and exposes the growing list with
 * its load status as a StateFlow. The first load starts on construction, and retry requests the
 * page named by the last returned token. Loads run one at a time and append their results, writing
 * state through applyResult, which changes only the fields it is given.
 */
package app.garage.selection

import android.content.Context
import app.core.Result
import app.garage.data2.Garage
import app.garage.data2.GarageSearchOrigin
import app.location2.LocationRepositoryImpl
import app.state.UiState
import coroutines.CoroutineContextProvider
import garage.results2.GarageResultsViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import fr.melrovik.app.R

class GarageResultsViewModel(
	private val source: GarageSearchOrigin,
	private val repository: LocationRepositoryImpl,
	private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) {
	private val stateFlow: MutableStateFlow<GarageResultsViewData> =
		MutableStateFlow(GarageResultsViewData(emptyList(), Result.idle()))
	val state: StateFlow<GarageResultsViewData> get() = stateFlow
	private var lastQuery: String? = null
	private val loadedGarageIds = mutableListOf<String>()
	private val refreshMutex = Mutex()

	init {
		refreshGarageList()
	}

	fun getSelectedGarageId(): String? {
		// Returns the city's zip code for a City origin and null for UserLocation.
		return (source as? GarageSearchOrigin.City)?.garageCity?.zipCode
	}

	fun getTitle(context: Context): String {
		return when (source) {
			is GarageSearchOrigin.City -> source.garageCity.name
			is GarageSearchOrigin.UserLocation -> context.getString(R.string.ba_nearby_garage)
		}
	}

	/**
	 * Reloads the first page while no garages are shown. Otherwise it does nothing until a
	 * page has returned a non-null next-page token, and a null token disables it.
	 */
	fun retry() {
		if (lastQuery != null || stateFlow.value.garages.isEmpty()) {
			refreshGarageList()
		}
	}

	private fun createScope(): CoroutineScope =
		CoroutineScope(Dispatchers.Default + SupervisorJob())

	private fun applyResult(
		garages: UiState<List<Garage>> = UiState.Initial(),
		state: UiState<Result<Unit>> = UiState.Initial(),
	) {
		// Copying gives the flow a new object, so collectors never see the previous value change
		// under them; Initial leaves a field untouched.
		val newState = stateFlow.value.copy()
		when (garages) {
			is UiState.Cleared -> newState.garages = emptyList()
			is UiState.Update -> newState.garages = garages.data
			else -> {}
		}

		when (state) {
			is UiState.Cleared -> newState.state = Result.idle()
			is UiState.Update -> newState.state = state.data
			else -> {}
		}
		stateFlow.value = newState
	}

	private fun refreshGarageList() {
		// Loads run one at a time, so two never read the same lastQuery or append to the list
		// together.
		createScope().launch(coroutineContextProvider.io()) { refreshMutex.withLock {
			applyResult(state = UiState.Update(Result.loading()))

			repository.fetchPage(source = source, pageToken = lastQuery)
				.catch { e ->
					val errorState = if (stateFlow.value.garages.isEmpty()) {
						Result.error(e)
					} else {
						Result.success(Unit)
					}
					applyResult(state = UiState.Update(errorState))
				}
				.collect { result ->
					val newPageToken = result.nextPageToken

					// Skip pages that were already appended
					if (!loadedGarageIds.contains(newPageToken)) {
						lastQuery = newPageToken
						if (newPageToken != null) {
							loadedGarageIds.add(newPageToken)
						}

						val mergedList = stateFlow.value.garages.toMutableList().apply {
							addAll(elements = result.garages)
						}

						applyResult(
							garages = UiState.Update(mergedList),
							state = UiState.Update(Result.success(Unit))
						)
					}
				}
		} }
	}
}
