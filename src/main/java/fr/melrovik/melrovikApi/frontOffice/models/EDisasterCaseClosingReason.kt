/*
 * Enumerates the reasons a disaster case can be closed. Each constant carries the string it is
 * written as, and kotlinx serialization goes through DisasterCaseClosingReasonSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseClosingReasonSerializer

@Keep
@Serializable(with = DisasterCaseClosingReasonSerializer::class)
enum class EDisasterCaseClosingReason(val value: String) {
    CompensationDone("COMPENSATION_DONE"),
    DelegatedToInsurer("DELEGATED_TO_INSURER"),
    Refused("REFUSED"),
    NoFollowUp("NO_FOLLOW_UP"),
    Doublon("DOUBLON"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the stored value, so Doublon prints as DOUBLON rather than its constant name.
     */
    override fun toString(): String {
        return this.value
    }
}
