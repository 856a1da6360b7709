/*
 * Turns a place search response into one page of garages and keeps the paging token.
 */
package app.garage.data2

import fr.melrovik.app.data.source.remote.response.places.GooglePlace
import fr.melrovik.app.data.source.remote.response.places.GooglePlacesResponse

object GarageListMapper {
    /**
     * Any place whose business status is not OPERATIONAL is dropped, so the page can be shorter
     * than the results.
     */
    fun toGarageList(response: GooglePlacesResponse) =
        GarageList(
            nextPageToken = response.nextPageToken,
            garages = response.results.filter { it.businessStatus == "OPERATIONAL" }.map { place: GooglePlace ->
                GarageMapper.fromGooglePlace(place)
            }
        )
}
