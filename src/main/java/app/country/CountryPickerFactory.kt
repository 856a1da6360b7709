/*
 * Builds a dialog picker page for choosing a country: it takes the sorted country list, preselects
 * the entry whose City matches the given one, and passes the list and the navigation observer to a
 * SelectionPresenter.
 */
package app.country

import birthplace.SBirthPlaceCountryPickerValue as BirthPlaceCountryValue
import birthplace.City
import dialogpicker.view.DialogPickerPage
import dialogpicker.viewmodel.SelectionPresenter
import observer.ValueObserver
import fr.melrovik.app.R

object CountryPickerFactory {
    fun createPicker(preselectedCountry: City, navigation: ValueObserver<BirthPlaceCountryValue>): DialogPickerPage<BirthPlaceCountryValue> {
        val sortedCountries = CountryListProvider.sortedCountries()
        return DialogPickerPage.create(SelectionPresenter(titleResId = R.string.main_title_home,
                                                          values = sortedCountries,
                                                          preselectedValue = sortedCountries.find { it.value == preselectedCountry },
                                                          navigation = navigation))
    }
}
