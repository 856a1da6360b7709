/*
 * Title and description text of a single guaranty entry.
 */
package app.guaranty

data class NewOfferGuarantyDetailViewData(
        val title: String,
        val description: String
)
