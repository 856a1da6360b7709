/*
 * Enumerates disaster case types, each with its upper-case string value, and serializes them
 * through DisasterCaseTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseTypeSerializer

@Serializable(with = DisasterCaseTypeSerializer::class)
@Keep
enum class EDisasterCaseType(val value: String) {

    Ida("IDA"),

    PileUp("PILE_UP"),

    ChainReactionCrash("CHAIN_REACTION_CRASH"),

    CommonLaw("COMMON_LAW"),

    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so "$type" prints PILE_UP rather than PileUp.
     */
    override fun toString(): String = value
}
