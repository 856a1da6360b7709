/*
 * Holds contract right levels with their serialized strings, handled by
 * EContractRightLevelSerializer; toString yields the string, such as STANDARD for Standard.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EContractRightLevelSerializer

@Serializable(with = EContractRightLevelSerializer::class)
@Keep
enum class EContractRightLevel(val value: String) {
    Standard("STANDARD"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return this.value
    }
}
