/*
 * Enumerates driver injury answers, each bound to an upper-case string and serialized through
 * EDriverInjurySerializer. toString yields that string, for example NO for No.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EDriverInjurySerializer

@Serializable(with = EDriverInjurySerializer::class)
@Keep
enum class EDriverInjury(val value: String) {
    Yes("YES"),

    No("NO"),

    Irca("IRCA"),

    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
