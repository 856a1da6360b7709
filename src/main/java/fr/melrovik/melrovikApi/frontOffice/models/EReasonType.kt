/*
 * Maps each reason constant to a fixed upper-case code, with EReasonTypeSerializer handling
 * encoding and toString returning the code.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EReasonTypeSerializer

@Serializable(with = EReasonTypeSerializer::class)
@Keep
enum class EReasonType(val value: String) {
    ContractGuaranty("CONTRACT_GUARANTY"),
    ContractAttachments("CONTRACT_ATTACHMENTS"),
    ContractState("CONTRACT_STATE"),
    BusinessContribution("BUSINESS_CONTRIBUTION"),
    BusinessDuedate("BUSINESS_DUEDATE"),
    BusinessRefund("BUSINESS_REFUND"),
    BusinessTermination("BUSINESS_TERMINATION"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the enum constant as string value.
     * @return enum constant as string value
     */
    override fun toString(): String {
        // For example, "$reason" for BusinessDuedate yields BUSINESS_DUEDATE, while name stays
        // BusinessDuedate.
        return value
    }
}
