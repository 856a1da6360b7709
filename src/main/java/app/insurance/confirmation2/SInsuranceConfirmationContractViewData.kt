package app.insurance.confirmation2

import java.util.Date

/**
 * View data for the contract
 *
 * @property number contract number
 */
data class SInsuranceConfirmationContractViewData(
    val number: String,
    val iconResId: Int,
    val name: String,
    val description: String?,
    val offerType: SInsuranceConfirmationOfferTypeViewData,
    val startOfContract: Date
)
