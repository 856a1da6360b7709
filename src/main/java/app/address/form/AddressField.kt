/*
 * Names the address form fields other than the street line.
 */
package app.address.form

enum class AddressField {
    Additional,
    ZipCode,
    City
}
