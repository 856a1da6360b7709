/*
 * Tells whether a deal figure is an amount, a percentage or a month; each constant carries its
 * uppercase wire string and uses a custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DealInformationTypeSerializer

@Serializable(with = DealInformationTypeSerializer::class)
@Keep
enum class EDealInformationType(val value: String) {
    Amount("AMOUNT"),
    Percentage("PERCENTAGE"),
    Month("MONTH"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
