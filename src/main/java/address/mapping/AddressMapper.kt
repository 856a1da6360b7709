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
        // Copies id, town and zipCode, and street as the address line. No other fields
        // are copied.
        return AddressEntity(
            identifier = address.id,
            town = address.town,
            zipCode = address.zipCode,
            address = address.street,
        )
    }
}
