/*
 * Enum that pairs each constant with an upper-case string value and is encoded through
 * PromotionalOfferUserTargetEnumSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.PromotionalOfferUserTargetEnumSerializer

@Serializable(with = PromotionalOfferUserTargetEnumSerializer::class)
@Keep
enum class PromotionalOfferUserTargetEnum(val value: String)  {
    NewCustomerOnly("NEW_CUSTOMER_ONLY"),
    AlreadyCustomerOnly("ALREADY_CUSTOMER_ONLY"),
    All("ALL"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the string value instead of the constant name, so All prints as ALL.
     */
    override fun toString() :String {return value}
}
