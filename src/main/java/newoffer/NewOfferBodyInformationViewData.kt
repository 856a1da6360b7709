/*
 * Bundles the state for one information block; only informationList may be omitted, and it then
 * defaults to null.
 */
package newoffer

import newoffer.NewOfferBodyInformationItem as InformationItem

data class NewOfferBodyInformationViewData(
    val isSmerra: Boolean,
    val informationList: List<InformationItem>? = null,
    val linkList: List<InformationLink>,
    val displayPlanComparison: Boolean,
)
