/*
 * Estimate types hold lowercase codes, apart from the uppercase PARSING_UNKNOWN, and toString
 * returns the code rather than the constant name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EstimateTypeSerializer

@Serializable(with = EstimateTypeSerializer::class)
@Keep
public enum class EEstimateType(public val value: String) {
    Car("car"),
    Mrh("mrh"),
    Pno("pno"),
    Tel("tel"),
    Mbk("mbk"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    override fun toString(): String = value
}
