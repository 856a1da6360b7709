/*
 * Holds a postal address with an optional additional line.
 */
package app.address.form

data class Address(
    val address: String,
    val additional: String? = null,
    val zipCode: String,
    val city: String
)
