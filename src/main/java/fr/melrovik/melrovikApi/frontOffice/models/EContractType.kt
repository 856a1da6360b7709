/*
 * Names contract types by short upper-case codes that EContractTypeSerializer converts; toString
 * returns the code, so Car prints as CAR rather than its constant name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractTypeSerializer

@Serializable(with = EContractTypeSerializer::class)
@Keep
enum class EContractType(val value: String) {
    Car("CAR"),
    Mrh("MRH"),
    Pno("PNO"),
    Mbk("MBK"),
    Tel("TEL"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return this.value
    }
}
