/*
 * Gives the outcome of checking a promotional offer as applicable, not applicable or
 * ParsingUnknown, encoded through PromotionalOfferResultCodeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.PromotionalOfferResultCodeSerializer

@Serializable(with = PromotionalOfferResultCodeSerializer::class)
@Keep
enum class EPromotionalOfferResultCode(val value: String) {

    NotApplicable("NOT_APPLICABLE"),
    Applicable("APPLICABLE"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
