/*
 * Holds everything the amendment confirmation screen renders; optional sections default to null,
 * so builders set only what applies.
 */
package app.amendment

data class AMDTConfirmationViewData(
    val title: String,
    val icon: Int,
    val contractViewData: AMDTConfirmationContractViewData,
    val pricingViewData: PricingViewData? = null,
    val previousContractViewData: AMDTConfirmationContractViewData? = null,
    val insuranceCardViewData: InsuranceCardViewData? = null,
    val infoFooter: CardContent? = null,
    val buttonText: Int
)
