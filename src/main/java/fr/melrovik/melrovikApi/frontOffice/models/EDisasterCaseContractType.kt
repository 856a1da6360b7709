/*
 * Lists contract types, each paired with the upper-case string it is written as, and serializes
 * them through DisasterCaseContractTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseContractTypeSerializer

@Keep
@Serializable(with = DisasterCaseContractTypeSerializer::class)
enum class EDisasterCaseContractType(val value: String) {
    Car("CAR"),
    Mrh("MRH"),
    Pno("PNO"),
    Mbk("MBK"),
    Tel("TEL"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the stored string, so Mrh prints as MRH.
     */
    override fun toString(): String {
        return this.value
    }
}
