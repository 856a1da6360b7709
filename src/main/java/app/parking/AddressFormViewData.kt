/*
 * Holds the parking address form's field values, an invalid-address flag and whether the user may
 * continue.
 */
package app.parking

/**
 * View data model for the parking address form.
 */
data class AddressFormViewData(
    val address: String?,
    val isAddressInvalid: Boolean,
    val additional: String?,
    val zipCode: String,
    val city: String,
    val canContinue: Boolean
) {

    /**
     * The printed name is SParkingViewData, not AddressFormViewData.
     */
    override fun toString(): String =
        "SParkingViewData(address=$address, isAddressInvalid=$isAddressInvalid, additional=$additional, zipCode=$zipCode, city=$city, canContinue=$canContinue)"
}
