/*
 * Enumerates outcome codes for validating a deal, each tied to its wire string, with conversion
 * delegated to ValidateDealOutStatusSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ValidateDealOutStatusSerializer

/**
 * A custom serializer replaces the default enum serializer, which would encode the constant names
 * instead of the value strings.
 */
@Serializable(ValidateDealOutStatusSerializer::class)
@Keep
enum class EValidateDealOutStatus(val value: String) {
    DealValid("DEAL_VALID"),
    DealEligibilityInvalid("DEAL_ELIGIBILITY_INVALID"),
    DealDateInvalid("DEAL_DATE_INVALID"),
    DealUsageMaxLimit("DEAL_USAGE_MAX_LIMIT"),
    DealNotFound("DEAL_NOT_FOUND"),
    DealEligibilityNotFound("DEAL_ELIGIBILITY_NOT_FOUND"),
    DealAlreadyUsed("DEAL_ALREADY_USED"),
    DealAlreadyUsedOnOtherContract("DEAL_ALREADY_USED_ON_OTHER_CONTRACT"),
    ContractNotFound("CONTRACT_NOT_FOUND"),
    ProviderError("PROVIDER_ERROR"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the wire code, so DealAlreadyUsedOnOtherContract yields
     * DEAL_ALREADY_USED_ON_OTHER_CONTRACT and toString() matches the wire form.
     */
    override fun toString(): String {
        return value
    }
}
