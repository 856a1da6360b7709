/*
 * Cancellation eligibility outcomes, each with its string form in value. Ok is the only constant
 * without the ErrorEligibilityStatus prefix. ParsingUnknown sits alongside them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EligibilityCancellationStatusTypeSerializer

@Serializable(with = EligibilityCancellationStatusTypeSerializer::class)
@Keep
enum class  EligibilityCancellationStatusType(val value: String) {
    Ok("OK"),
    ErrorEligibilityStatusDriverLicenseCompliance("ERROR_ELIGIBILITY_STATUS_DRIVER_LICENSE_COMPLIANCE"),
    ErrorEligibilityStatusCniCompliance("ERROR_ELIGIBILITY_STATUS_CNI_COMPLIANCE"),
    ErrorEligibilityStatusSolvency("ERROR_ELIGIBILITY_STATUS_SOLVENCY"),
    ErrorEligibilityStatusClaim("ERROR_ELIGIBILITY_STATUS_CLAIM"),
    ErrorEligibilityStatusProductNotEligible("ERROR_ELIGIBILITY_STATUS_PRODUCT_NOT_ELIGIBLE"),
    ParsingUnknown("PARSING_UNKNOWN");
    /**
     * Returns the stored string, so ErrorEligibilityStatusClaim prints as
     * ERROR_ELIGIBILITY_STATUS_CLAIM.
     */
    override fun toString() = value
}
