/*
 * Lists motorbike category codes. Each code constant is written in capitalized form, and its value
 * is the same three letters in upper case. The type is serialized through
 * EMotorbikeCategorySerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EMotorbikeCategorySerializer

@Keep
@Serializable(with = EMotorbikeCategorySerializer::class)
enum class EMotorbikeCategory(val value: String) {
    Tra("TRA"),
    Spo("SPO"),
    Cbm("CBM"),
    Sid("SID"),
    Sco("SCO"),
    Rts("RTS"),
    Roa("ROA"),
    Rba("RBA"),
    Qad("QAD"),
    Grt("GRT"),
    End("END"),
    Cva("CVA"),
    Cus("CUS"),
    Cro("CRO"),
    Tri("TRI"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the upper case code itself, so Cva prints as CVA and Tri prints as TRI.
     */
    override fun toString(): String {
        return value
    }
}
