package address9

import app.address.form.Address

object AddressMapper {
    /**
     * The additional line, when there is one, follows the street on the same line.
     */
    fun toViewState(address: Address): AddressViewState = AddressViewState(
        address = listOfNotNull(address.address, address.additional?.takeIf { it.isNotBlank() }).joinToString(" "),
        zipCode = address.zipCode,
        town = address.city,
    )

    @JvmName("toViewStateOrNull")
    fun toViewState(address: Address?): AddressViewState? = address?.let { toViewState(it) }
}
