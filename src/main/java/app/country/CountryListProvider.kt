/*
 * Builds the country picker values from every City entry and orders them alphabetically by label
 * through the nested comparator.
 */
package app.country

import birthplace.SBirthPlaceCountryPickerValue as BirthPlaceCountryValue
import birthplace.City

internal object CountryListProvider {
    private val TAG = CountryListProvider::class.java.simpleName

    internal fun sortedCountries(): List<BirthPlaceCountryValue> {
        return City
            .values()
            .map {
                BirthPlaceCountryValue(
                    value = it,
                    label = it.label
                )
            }
            .sortedWith(CountryNameComparator())
    }

    class CountryNameComparator : Comparator<BirthPlaceCountryValue> {
        /**
         * Only labels are compared, and sortedWith is stable, so entries with equal labels keep
         * their City.values() order.
         */
        override fun compare(o1: BirthPlaceCountryValue, o2: BirthPlaceCountryValue): Int = compareValues(o1.label, o2.label)
    }
}
