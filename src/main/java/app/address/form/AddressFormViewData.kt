/*
 * Holds the form state: a mode, a tagged value per field, and overall validity. By default every
 * field is an empty Valid value and isValid is false, so only the mode must be given.
 */
package app.address.form

data class AddressFormViewData(
    val inputState: AddressFormMode,
    val address: AddressFieldValue = AddressFieldValue.Valid(""),
    val additional: AddressFieldValue = AddressFieldValue.Valid(""),
    val zipCode: AddressFieldValue = AddressFieldValue.Valid(""),
    val city: AddressFieldValue = AddressFieldValue.Valid(""),
    val isValid: Boolean = false
)
