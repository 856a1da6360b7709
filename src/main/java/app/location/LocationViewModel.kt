/*
 * Holds the state of a location form in one MutableStateFlow, exposed read-only through
 * getUiState: a chosen country, an optional address, a fetched location and validity, error and
 * loading flags. Picks from the country and city tree lists, or calls to selectAddress, change the
 * form, then start a new location fetch and recompute validity. Only the latest fetch job is kept.
 * requestNext saves valid data and hands off to navigation, whose callbacks clear the loading
 * flag.
 */
package app.location

import address.AddressValidator
import app.common.viewmodel.LifecycleAwareBase
import app.exclusion4.Exclusion
import coroutines.CoroutineContextProvider
import quote.exclusion4.ExclusionResolver as ExclusionResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.location6.LocationRepository
import location2.Address2 as Address
import location2.Country
import location2.LocationViewState
import app.search4.ExclusionSearchHandler
import search2.SearchNavigator
import search2.searchDefaults
import app.subscription.search2.SearchViewContext
import app.tree.TreeItem
import app.tree.TreeView

/**
 * When navigation is null, both search openers do nothing.
 */
class LocationViewModel(
    private val navigation: ExclusionSearchHandler?,
    private val repository: LocationRepository,
    private val searchCityRepository: TreeView,
    private val searchCountryRepository: TreeView,
    private val validator: AddressValidator,
    exclusionResolver: ExclusionResolver? = null,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    private var locationJob: Job? = null
    /**
     * Built once from the repository's countries at construction.
     */
    private val initialState = LocationViewState(repository.countries, false)
    private val state: MutableStateFlow<LocationViewState> = MutableStateFlow(initialState)

    private val exclusionResolver: ExclusionResolver? = exclusionResolver

    /**
     * Listeners are registered first, then validity is computed for the initial state and a first
     * location fetch starts.
     */
    init {
        observeSearchResults()
        updateValidity()
        requestLocation()
    }

    private fun updateValidity() {
        // Validity depends on address and country together, read from the current state.
        val isValid = validator.isValid(getUiState().value.viewData.address, getUiState().value.viewData.country)
        state.update { old ->
            old.copy(isValid = isValid)
        }
    }

    /**
     * The address is cleared so an address picked under the previous country is not kept.
     */
    private fun selectCountry(country: Country) {
        state.update { old ->
            old.copy(
                viewData = old.viewData.copy(
                    address = null,
                    country = country
                )
            )
        }
        requestLocation()
        updateValidity()
    }

    private fun requestLocation() {
        // Cancelling the previous job keeps a slower, older fetch from overwriting the result of a
        // newer selection.
        locationJob?.cancel()
        locationJob = scope.launch(coroutineContextProvider.io()) {
            // Address and country are read when the coroutine runs, not when it was launched.
            repository.fetchLocation(
                address = state.value.viewData.address,
                country = state.value.viewData.country
            ).onSuccess { geo ->
                state.update { old ->
                    old.copy(viewData = old.viewData.copy(location = geo))
                }
            }.onFailure {
                // On failure the location is cleared, so the location from the previous selection
                // is not left in place.
                state.update { old ->
                    old.copy(viewData = old.viewData.copy(location = null))
                }
            }
        }
    }

    // Picking an entry in the country or city search list updates the form.
    private fun observeSearchResults() {
        searchCountryRepository.setItemClickListener(::onCountrySelected)
        searchCityRepository.setItemClickListener(::onCitySelected)
    }

    /**
     * Items that are not a Country are ignored; the same holds for non-Address items in the city
     * handler.
     */
    private fun onCountrySelected(item: TreeItem<*>) {
        (item as? Country)?.let(::selectCountry)
    }

    private fun onCitySelected(item: TreeItem<*>) {
        (item as? Address)?.let(::selectAddress)
    }

    /**
     * Passes the typed text and the city tree to navigation.
     */
    fun openCitySearch(searchViewContext: SearchViewContext) {
        navigation?.search(searchViewContext.text, searchCityRepository, searchViewContext)
    }

    fun openCountrySearch(searchViewContext: SearchViewContext) {
        navigation?.search(searchViewContext.text, searchCountryRepository, searchViewContext)
    }

    fun selectAddress(address: Address) {
        state.update { old ->
            old.copy(
                viewData = old.viewData.copy(
                    address = address
                )
            )
        }
        requestLocation()
        updateValidity()
    }

    fun getUiState(): StateFlow<LocationViewState> = state

    /**
     * Does nothing unless the state is valid; address and country are saved before loading is set.
     */
    fun requestNext() {
        scope.launch(coroutineContextProvider.main()) {
            if (state.value.isValid) {
                repository.saveAddress(state.value.viewData.address)
                repository.saveCountry(state.value.viewData.country)
                state.update { it.copy(loading = true) }
                // The type check smart-casts navigation because it is a val; on this path the
                // error flag follows whether the result failed.
                if (navigation is SearchNavigator) {
                    navigation.searchDefaults(
                        onResult = { result ->
                            state.update { old ->
                                old.copy(error = result.isFailure)
                            }
                        },
                        onComplete = {
                            state.update { old -> old.copy(loading = false) }
                        },
                    )
                } else {
                    // With no resolver, let passes a null flow on to selectExclusion.
                    exclusionResolver?.snippetFlow().let { snippetFlow ->
                        navigation?.selectExclusion(snippetFlow, this@LocationViewModel) {
                            state.update { old -> old.copy(loading = false) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the error flag is reset; loading and form data are left unchanged.
     */
    fun resetErrors() {
        state.update { old ->
            old.copy(
                error = false,
            )
        }
    }

}
