/*
 * Holds an optional reason text together with a validity flag.
 */
package prideVan

data class PrideVanViewData(
    val reason: String?,
    val isValid: Boolean
)
