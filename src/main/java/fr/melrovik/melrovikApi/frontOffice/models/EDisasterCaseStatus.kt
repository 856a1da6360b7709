/*
 * Enumerates the statuses of a disaster case and pairs each constant with the upper-case string
 * held in value. Serialization goes through EDisasterCaseStatusSerializer instead of the default
 * enum handling, and @Keep asks the code shrinker to retain the enum.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EDisasterCaseStatusSerializer

@Serializable(with = EDisasterCaseStatusSerializer::class)
@Keep
enum class EDisasterCaseStatus(val value: String) {

    Opened("OPENED"),

    Pending("PENDING"),

    Closed("CLOSED"),

    Refused("REFUSED"),

    Abandon("ABANDON"),

    Doublon("DOUBLON"),

    Declared("DECLARED"),

    Canceled("CANCELED"),

    OpeningAnomaly("OPENING_ANOMALY"),

    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so a string template such as "$status" gives OPENING_ANOMALY rather than
     * OpeningAnomaly.
     */
    override fun toString(): String = value
}
