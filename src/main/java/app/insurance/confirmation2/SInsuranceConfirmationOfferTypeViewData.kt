package app.insurance.confirmation2

/**
 * View data for the offer type
 *
 * @property name the offer name
 * @property option the offer option
 */
data class SInsuranceConfirmationOfferTypeViewData(
    val name: String,
    val option: MaxMileageOption
)
