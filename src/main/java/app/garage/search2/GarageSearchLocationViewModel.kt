package app.garage.search2

import android.location.Location
import app.core.Result
import coroutines.CoroutineContextProvider
import app.garage.data2.GarageCity
import app.garage.search.GarageSearchLocationViewData
import app.location2.LocationRepository
import app.state.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class GarageSearchLocationViewModel(
    private val repository: LocationRepository,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) {

    private val _state = MutableStateFlow(
        GarageSearchLocationViewData()
    )

    val state: StateFlow<GarageSearchLocationViewData> = _state

    /**
     * Updates the state with the given states.
     *
     * The [GarageSearchLocationViewData.search] will be updated with [search] state.
     * The [GarageSearchLocationViewData.cities] will be updated with [cities] state.
     *
     * @param search the UI-State for the location search
     * @param cities the UI-State for the city search results
     */
    private fun updateSearchState(search: UiState<String>, cities: UiState<Result<List<GarageCity>>>) {
        // A copy is changed instead of the current value, so collectors never see a half-updated
        // object.
        val newState = _state.value.copy()

        // Update replaces a field, Initial leaves it untouched, and Cleared resets it to its empty
        // value.
        when(search) {
            is UiState.Update -> {
                newState.search = search.data
            }
            is UiState.Initial -> {
                // No update required
            }
            is UiState.Cleared -> {
                newState.search = ""
            }
        }

        when(cities) {
            is UiState.Update -> {
                newState.cities = cities.data
            }
            is UiState.Initial -> {
                // No update required
            }
            is UiState.Cleared -> {
                newState.cities = Result.idle()
            }
        }

        _state.value = newState
    }

    /**
     * Updates the city search state with the result of the given [block].
     *
     * The cities are stored as a successful result; any exception is stored as a failed result.
     *
     * @param block a given block to receive a result of cities
     */
    private suspend fun searchCity(block: suspend () -> List<GarageCity>) {
        // Loading shows before the block runs, unless a non-empty earlier result can stay visible
        // meanwhile.
        resetCitiesIfEmpty()

        try {
            updateSearchState(
                UiState.Initial(),
                UiState.Update(Result.success(block()))
            )
        } catch (e: Exception) {
            updateSearchState(
                UiState.Initial(),
                UiState.Update(Result.error(e))
            )
        }
    }

    /**
     * Sets the [GarageSearchLocationViewData.cities] to loading unless they already hold a non-empty [Result.Success].
     */
    private fun resetCitiesIfEmpty() {
        val cities = _state.value.cities
        // Only a non-empty Success skips loading. An empty Success, idle, error or loading state
        // all switch to loading.
        if(cities is Result.Success) {
            if (cities.value.isEmpty()) {
                updateSearchState(
                    UiState.Initial(),
                    UiState.Update(Result.loading())
                )
            }
        } else {
            updateSearchState(
                UiState.Initial(),
                UiState.Update(Result.loading())
            )
        }
    }

    /**
     * Proceeds a search for cities by a given [query]
     * @param query the future city name
     */
    suspend fun searchCityByQuery(query: String) {
        withContext(coroutineDispatchers.background()) {

            // The query text is stored first, even when it is too short to search.
            updateSearchState(
                UiState.Update(query),
                UiState.Initial()
            )

            // Queries of zero or one character never reach the repository and reset cities to
            // idle, e.g. "B" gives idle and "Be" searches.
            if(query.length > 1) {
                searchCity {
                    repository.searchLocations(query)
                }
            } else {
                updateSearchState(
                    UiState.Initial(),
                    UiState.Update(Result.idle())
                )
            }
        }
    }

    /**
     * Proceeds a search for the current [Location].
     *
     * @return the current [Location] of the device, or null when none is known
     */
    suspend fun searchCurrentLocation() : Location? {
        // Any exception from fetchLocation reaches the caller.
        return withContext(coroutineDispatchers.background()) {
            return@withContext repository.fetchLocation()
        }
    }
}
