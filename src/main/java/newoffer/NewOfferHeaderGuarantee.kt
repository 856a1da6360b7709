/*
 * Holds one guarantee's label and whether the offer includes it.
 */
package newoffer

data class NewOfferHeaderGuarantee(
    val label: String,
    val included: Boolean
)
