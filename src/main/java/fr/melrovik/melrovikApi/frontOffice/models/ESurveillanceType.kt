/*
 * Lists surveillance types with their serialized strings, and SurveillanceTypeSerializer encodes
 * and decodes them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.SurveillanceTypeSerializer

@Serializable(with = SurveillanceTypeSerializer::class)
@Keep
enum class ESurveillanceType(val value: String) {
    Alarm("ALARM"),
    Video("VIDEO"),
    Monitored("MONITORED"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value

    /**
     * The empty companion object lets extension functions be declared as
     * ESurveillanceType.Companion members.
     */
    companion object
}
