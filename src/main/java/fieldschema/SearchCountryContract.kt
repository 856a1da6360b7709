package fieldschema

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import places.ContentActions

interface SearchCountryContract {

    val onDismiss: () -> Unit
    val countries: Set<String>?
    val searchText: String?

    /**
     * Checks that the country is one of [countries] and that places are available
     * with a non-blank [searchText].
     */
    fun isCountrySupported(country: String?, isPlacesAvailable: ContentActions): Boolean {
        // Both sides are capitalized, so "france" matches "France"; only the first letter changes,
        // so "FRANCE" still differs.
        val capitalizedCountries =
            countries?.map { it.capitalize(Locale.current) }
        // A null countries set allows nothing, and a null country never matches.
        val countryAllowed =
            capitalizedCountries?.contains(country?.capitalize(Locale.current)) ?: false
        val shouldSearch = isPlacesAvailable.invoke() && !searchText.isNullOrBlank()
        return countryAllowed && shouldSearch
    }
}
