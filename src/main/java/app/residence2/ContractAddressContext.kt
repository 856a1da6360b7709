/*
 * City and zip code of the contract address, compared with entered residence addresses.
 */
package app.residence2

data class ContractAddressContext(
    val city: String,
    val zipCode: String
)
