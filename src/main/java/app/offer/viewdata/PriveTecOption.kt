/*
 * A priced option identified by code, with an optional guarantees document string.
 */
package app.offer.viewdata

data class PriveTecOption (
    val code: String,
    val name: String,
    val price: OptionPrice,
    val guaranteesDocument: String?,
)
