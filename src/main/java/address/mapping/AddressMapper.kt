package address.mapping

import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto

/**
 * Map [AddressDto] to [AddressEntity]
 */
internal object AddressMapper {
    /**
     * Map AddressDto to AddressEntity
     */
    fun toEntity(address: AddressDto): AddressEntity {
        // Renames town to city, zipCode to postalCode and street to streetName. No other fields
        // are copied.
        return AddressEntity(
            id = address.id,
            city = address.town,
            postalCode = address.zipCode,
            streetName = address.street,
        )
    }
}
