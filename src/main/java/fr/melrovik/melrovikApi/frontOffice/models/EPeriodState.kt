/*
 * Models the two states of a period, requested and confirmed, as constants encoded by
 * EPeriodStateSerializer rather than a generated serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EPeriodStateSerializer

@Serializable(with = EPeriodStateSerializer::class)
@Keep
enum class EPeriodState(val value: String) {

    Requested("REQUESTED"),
    Confirmed("CONFIRMED"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
