/*
 * One section's optional title with its guaranty entries in source order.
 */
package app.guaranty

data class NewOfferGuarantySectionViewData(
        val title: String?,
        val guaranties: List<NewOfferGuarantyDetailViewData>
)
