/*
 * Eligibility amendment outcomes: one success code, several ERROR_ELIGIBILITY_STATUS_ reasons and
 * a PARSING_UNKNOWN entry, each tied to a fixed string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EligibilityAmendmentStatusSerializer

@Serializable(with = EligibilityAmendmentStatusSerializer::class)
@Keep
public enum class EEligibilityAmendmentStatus(public val value: String) {
    Ok("OK"),
    ErrorEligibilityStatusCompliance("ERROR_ELIGIBILITY_STATUS_COMPLIANCE"),
    ErrorEligibilityStatusSolvency("ERROR_ELIGIBILITY_STATUS_SOLVENCY"),
    ErrorEligibilityStatusClaim("ERROR_ELIGIBILITY_STATUS_CLAIM"),
    ErrorEligibilityStatusProductNotEligible("ERROR_ELIGIBILITY_STATUS_PRODUCT_NOT_ELIGIBLE"),
    /**
     * The constant name does not mirror its code, SECONDARY_DRIVER, so search by the string when
     * tracing a value back to this entry.
     */
    ErrorEligibilityStatusTalsaBex("ERROR_ELIGIBILITY_STATUS_SECONDARY_DRIVER"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    override fun toString(): String = value
}
