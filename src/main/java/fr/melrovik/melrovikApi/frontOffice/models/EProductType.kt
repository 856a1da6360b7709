/*
 * Enumerates the estimate contract types by wire string, encoded through EProductTypeSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EProductTypeSerializer

@Serializable(with = EProductTypeSerializer::class)
@Keep
enum class EProductType(val value: String) {

    CarEstimate("CONTRACT_TYPE_CAR_ESTIMATE"),
    MrhEstimate("CONTRACT_TYPE_MRH_ESTIMATE"),
    PnoEstimate("CONTRACT_TYPE_PNO_ESTIMATE"),
    TelEstimate("CONTRACT_TYPE_TEL_ESTIMATE"),
    MbkEstimate("CONTRACT_TYPE_MBK_ESTIMATE"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Gives the wire string, so CarEstimate prints CONTRACT_TYPE_CAR_ESTIMATE, while valueOf still
     * expects the constant name "CarEstimate".
     */
    override fun toString(): String = value
}
