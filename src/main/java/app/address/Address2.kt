package app.address

import fr.melrovik.melrovikApi.frontOffice.models.AddressDto

/**
 * A postal address as the subscription's address step edits it. Every part may still be empty
 * while the user fills it in; key is what the city search starts from.
 */
data class Address2(
    var street: String? = null,
    var complement: String? = null,
    var postalCode: String? = null,
    var city: String? = null,
    var key: String? = null,
    var country: String? = null,
) {
    fun isEmpty() = listOf(street, complement, postalCode, city, key, country).all { it.isNullOrBlank() }
}

fun Address2.toAddressDto() =
    AddressDto(
        town = city,
        zipCode = postalCode,
        street = street,
        additionalAddress = complement,
    )
