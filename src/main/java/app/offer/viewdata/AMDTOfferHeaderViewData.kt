/*
 * Holds offer header display data; only cardViewData lacks a default, so callers must pass it.
 */
package app.offer.viewdata

data class AMDTOfferHeaderViewData(
    val guaranteesDocumentUrl: String? = null,
    val style: OfferHeaderStyle = OfferHeaderStyle.Light,
    val canEditOffer: Boolean = false,
    val cardViewData: OfferCardViewData,
)
