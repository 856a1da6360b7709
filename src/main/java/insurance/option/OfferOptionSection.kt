/*
 * Groups offer options under a string id, keeping them in list order.
 */
package insurance.option

data class OfferOptionSection(
    val id: String,
    val options: List<OfferOption>,
)
