/*
 * Distinguishes a street-only form state from a full-address form state.
 */
package app.address.form

enum class AddressFormMode {
    AddressOnly,
    FullAddress
}
