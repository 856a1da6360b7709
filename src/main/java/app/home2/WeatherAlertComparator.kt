/*
 * Sorts weather alerts by alert level ordinal in descending order, so the level declared last in
 * its enum comes first.
 */
package app.home2

import weather.alert.WeatherAlertDomain

class WeatherAlertComparator : Comparator<WeatherAlertDomain> {
    override fun compare(a: WeatherAlertDomain, b: WeatherAlertDomain): Int {
        return compareValues(
            b.alertLevel.ordinal,
            a.alertLevel.ordinal
        )
    }
}
