/*
 * A page of garages, with the token for the next page if there is one.
 */
package app.garage.data2

data class GarageList(val nextPageToken: String? = null, val garages: List<Garage> = emptyList())
