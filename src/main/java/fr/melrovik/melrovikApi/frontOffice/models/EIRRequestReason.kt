/*
 * Holds the request reasons, each with a string code that toString returns. Serialization is
 * delegated to EIRRequestReasonSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EIRRequestReasonSerializer

@Serializable(with = EIRRequestReasonSerializer::class)
@Keep
enum class EIRRequestReason(val value: String) {
    OtherCompany("OTHER_COMPANY"),
    OtherMelrovikContract("OTHER_MELROVIK_CONTRACT"),
    ForInformation("FOR_INFORMATION"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * OtherCompany, for example, prints as OTHER_COMPANY rather than its constant name.
     */
    override fun toString(): String {
        return value.toString()
    }
}
