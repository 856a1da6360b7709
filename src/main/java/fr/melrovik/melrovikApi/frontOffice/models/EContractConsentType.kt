/*
 * Enumerates contract consent types, each bound to the string that EContractConsentTypeSerializer
 * reads and writes; toString returns that string, so AxaMrh prints as TRANSFER_TO_AXA_MRH, and
 * @Keep protects the constants from shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractConsentTypeSerializer

@Serializable(with = EContractConsentTypeSerializer::class)
@Keep
enum class EContractConsentType(val value: String) {
    AxaAuto("TRANSFER_TO_AXA_AUTO"),
    AxaMrh("TRANSFER_TO_AXA_MRH"),
    AllianzAuto("TRANSFER_TO_ALLIANZ_AUTO"),
    AllianzMrh("TRANSFER_TO_ALLIANZ_MRH"),
    MilaMrh("TRANSFER_TO_MILA_MRH"),
    MilaPno("TRANSFER_TO_MILA_PNO"),
    CmamAuto("TRANSFER_TO_CMAM_AUTO"),
    CmamMrh("TRANSFER_TO_CMAM_MRH"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return this.value
    }
}
