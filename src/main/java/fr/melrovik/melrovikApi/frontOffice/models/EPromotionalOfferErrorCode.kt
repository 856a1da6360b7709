/*
 * Lists the error codes a promotional offer check can carry, each bound to a LEO_-prefixed wire
 * string and encoded through PromotionalOfferErrorCodeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.PromotionalOfferErrorCodeSerializer

@Serializable(with = PromotionalOfferErrorCodeSerializer::class)
@Keep
enum class EPromotionalOfferErrorCode(val value: String) {

    /**
     * Constant names drop the LEO_ prefix that every value string carries, so name and toString
     * differ; for example, OfferExpired prints LEO_OFFER_EXPIRED.
     */
    OfferNotEnabled("LEO_OFFER_NOT_ENABLED"),
    OfferExpired("LEO_OFFER_EXPIRED"),
    OfferNotEligbleForThisTypeOfContract("LEO_OFFER_NOT_ELIGBLE_FOR_THIS_TYPE_OF_CONTRACT"),
    OfferNotEligbleForThisTypeOfBranch("LEO_OFFER_NOT_ELIGBLE_FOR_THIS_TYPE_OF_BRANCH"),
    OfferOnlyForNewCustomer("LEO_OFFER_ONLY_FOR_NEW_CUSTOMER"),
    OfferOnlyForAlreadyCustomer("LEO_OFFER_ONLY_FOR_ALREADY_CUSTOMER"),
    PromotionalCodeNotFound("LEO_PROMOTIONAL_CODE_NOT_FOUND"),
    OfferNotEligibleForSpecifiedFormula("LEO_OFFER_NOT_ELIGIBLE_FOR_SPECIFIED_FORMULA"),
    OfferNotEligibleForSpecifiedMake("LEO_OFFER_NOT_ELIGIBLE_FOR_SPECIFIED_MAKE"),
    OfferApplicationCountAllowedExceeded("LEO_OFFER_APPLICATION_COUNT_ALLOWED_EXCEEDED"),
    /**
     * These four codes concern a previous or current contract rather than the terms of the offer
     * itself.
     */
    OldContractTerminatedMissingDocuments("LEO_OLD_CONTRACT_TERMINATED_MISSING_DOCUMENTS"),
    OldContractTerminatedNonPayment("LEO_OLD_CONTRACT_TERMINATED_NON_PAYMENT"),
    OldContractNullity("LEO_OLD_CONTRACT_NULLITY"),
    CurrentContractDisputing("LEO_CURRENT_CONTRACT_DISPUTING"),
    StatusError("LEO_STATUS_ERROR"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
