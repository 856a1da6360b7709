/*
 * Holds the company reasons, each with a string code that toString returns.
 * EIRRequestCompanyReasonSerializer does their serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EIRRequestCompanyReasonSerializer

@Serializable(with = EIRRequestCompanyReasonSerializer::class)
@Keep
enum class EIRRequestCompanyReason(val value: String) {
    Price("PRICE"),
    Satisfaction("SATISFACTION"),
    NewProperty("NEW_PROPERTY"),
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * NewProperty, for example, prints as NEW_PROPERTY.
     */
    override fun toString(): String {
        return value.toString()
    }
}
