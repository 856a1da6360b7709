/*
 * Holds a city-and-zip address form as one state flow, and every change rebuilds that state
 * through the mapper from a country and an optional city. Initial values come from the repository,
 * and typed text, search suggestions and the country picker each produce a fresh state. Searches
 * and pickers open through the optional flow controller, whose callbacks write results back into
 * the state before closing. Submitting trims the values, saves them and then either hands this
 * view model to the controller or resets the flow.
 */
package address.form2

import android.content.Context
import app.address3.AddressRepository
import app.citysearch.CitySearchRepository
import app.country.CountryPickerFactory
import app.subscription.search2.SearchViewContext
import birthplace.City as BirthPlaceCountry
import birthplace.SBirthPlaceCountryPickerValue as BirthPlaceCountryValue
import birthplace.state.BirthPlaceStateFactory
import birthplace.state.SBirthPlaceViewState as BirthPlaceViewState
import coroutines.CoroutineContextProvider
import dialogpicker.viewmodel.SelectionPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import observer.ValueObserver
import quote.flow2.FlowController
import subscription.city.City
import fr.melrovik.app.R

class CityAddressViewModel(
    private val context: Context,
    private val repository: AddressRepository,
    private val citySearchRepository: CitySearchRepository,
    private val navigation: FlowController?,
    private val mapper: BirthPlaceStateFactory,
    private val shouldCheckInformationForFraud: Boolean,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : AddressFormViewModel() {

    /**
     * A stored city is paired with the stored zip code; with no stored city the state starts with
     * no city, whatever zip is stored.
     */
    private val initialState = mapper.createState(
        country = repository.getCountry(),
        city = repository.getCity()?.let { City(it, repository.getZipCode()) }
    )

    private val stateFlow: MutableStateFlow<BirthPlaceViewState> = MutableStateFlow(initialState)

    override val state: StateFlow<BirthPlaceViewState>
        get() = stateFlow

    override fun setCity(newValue: String) {
        stateFlow.update { currentState ->
            mapper.createState(
                country = currentState.countryCode,
                city = City(newValue, currentState.zipCode)
            )
        }
    }

    override fun setZipCode(newValue: String) {
        stateFlow.update { currentState ->
            mapper.createState(
                country = currentState.countryCode,
                city = City(currentState.city ?: "", newValue)
            )
        }
    }

    override fun showCityPicker() {
        val searchViewContext = SearchViewContext(
            fieldTitle = context.getString(R.string.search_city_title),
            inputTypeText = 1,
            hint = context.getString(R.string.search_a_city),
            text = stateFlow.value.city ?: "",
        )
        // The listener is set before the search opens, so a clicked suggestion replaces the whole
        // city value through applyCitySuggestion while keeping the country.
        citySearchRepository.setItemClickListener { item -> applyCitySuggestion(item as City) }
        navigation?.startSearch(searchViewContext.text, citySearchRepository, searchViewContext)
    }

    override fun searchCities() {
        val picker = CountryPickerFactory.createPicker(
            preselectedCountry = stateFlow.value.countryCode,
            navigation = object: ValueObserver<BirthPlaceCountryValue> {

                // Closing without a value only finishes the picker and leaves the state untouched.
                override fun onChange(from: SelectionPresenter<BirthPlaceCountryValue>) {
                    navigation?.finishCallback?.invoke()
                }

                override fun onChangeTo(
                    from: SelectionPresenter<BirthPlaceCountryValue>,
                    value: BirthPlaceCountryValue
                ) {
                    updateCity(value.value)
                    navigation?.finishCallback?.invoke()
                }
            }
        )
        navigation?.secondaryCallback?.invoke(picker)
    }

    fun updateCity(newValue: BirthPlaceCountry) {
        val fromInitial = stateFlow.value
        // Choosing the country already in the state returns early, so the typed city survives; any
        // other country clears the city.
        if (newValue == fromInitial.countryCode) return
        stateFlow.update { currentState ->
            val newState = mapper.createState(
                country = newValue,
                city = null
            )
            newState
        }
    }

    fun applyCitySuggestion(newValue: City) {
        stateFlow.update { currentState ->
            val newState = mapper.createState(country = currentState.countryCode, city = newValue)
            newState
        }
    }

    override fun submit() {
        val country = stateFlow.value.countryCode
        // With no city, nothing is saved and no navigation happens; the zip may be null and is
        // passed on trimmed or null.
        val city = stateFlow.value.city?.trim() ?: return
        val zipCode = stateFlow.value.zipCode?.trim()
        repository.saveAddress(country, city, zipCode)

        // With the flag set, the controller receives this view model; otherwise the flow is reset.
        if (shouldCheckInformationForFraud) {
            navigation?.onSelected(this@CityAddressViewModel)
        } else {
            navigation?.reset()
        }
    }

    companion object {
        private val TAG = AddressFormViewModel::class.java.simpleName
    }

}
