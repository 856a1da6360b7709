/*
 * Holds a mutable address, a country and an optional geo point, with location defaulting to null.
 */
package location2

import maps.model.GeoPoint

data class LocationViewData(
    val title: Int,
    var address: Address2?,
    var country: Country?,
    var location: GeoPoint? = null
)
