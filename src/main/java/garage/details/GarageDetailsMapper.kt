/*
 * Copies a garage model into view data field by field. Only two fields change name:
 * weekOpeningDetails becomes openingHours and mapsUri becomes externalMapsUri.
 */
package garage.details

import app.garage.data2.Garage

class GarageDetailsMapper {
    fun map(garage: Garage): GarageDetailsViewData {
        return GarageDetailsViewData(
            id = garage.id,
            name = garage.name,
            address = garage.address,
            location = garage.location,
            note = garage.note,
            phone = garage.phone,
            openingHours = garage.weekOpeningDetails,
            isOpen = garage.isOpen,
            website = garage.website,
            externalMapsUri = garage.mapsUri
        )
    }
}
