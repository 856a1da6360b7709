/*
 * Lists theft or vandalism kinds as constants tied to wire strings, with conversion handled by
 * TheftOrVandalismTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.TheftOrVandalismTypeSerializer

@Serializable(TheftOrVandalismTypeSerializer::class)
@Keep
enum class ETheftOrVandalismType(val value: String) {
    TotalTheft("TOTAL_THEFT"),
    PartialTheft("PARTIAL_THEFT"),
    AttemptedTheft("ATTEMPTED_THEFT"),
    Vandalism("VANDALISM"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Prints the wire string, so AttemptedTheft gives ATTEMPTED_THEFT in templates and logs.
     */
    override fun toString(): String {
        return value
    }
}
