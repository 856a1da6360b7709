/*
 * Lists the insurance limit options, each with a string code, serialized through
 * InsuranceLimitDtaviSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.InsuranceLimitDtaviSerializer

@Serializable(with = InsuranceLimitDtaviSerializer::class)
@Keep
enum class EInsuranceLimitDTAVI(val value: String) {
    /**
     * The constant names leave out the VAN prefix of their codes, so _12 prints as VAN_12 through
     * toString.
     */
    _12("VAN_12"),
    _24("VAN_24"),
    _36("VAN_36"),
    Exp("VAN_EXP"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return value.toString()
    }
}
