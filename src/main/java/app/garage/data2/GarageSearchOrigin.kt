/*
 * Where a garage search starts: a chosen city or the device location.
 */
package app.garage.data2

import android.location.Location

sealed class GarageSearchOrigin {
    data class City(val garageCity : GarageCity) : GarageSearchOrigin()
    data class UserLocation(val location : Location) : GarageSearchOrigin()
}
