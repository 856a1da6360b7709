/*
 * A postal address held as three plain strings: address line, city and zip code.
 */
package garage2

data class GSAddress(
    val address: String,
    val city: String,
    val zipCode: String,
)
