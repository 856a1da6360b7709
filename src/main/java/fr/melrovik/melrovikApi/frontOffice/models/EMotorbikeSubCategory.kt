/*
 * Lists motorbike sub-category codes, each paired with its upper case string, and serializes them
 * through MotorbikeSubCategorySerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.MotorbikeSubCategorySerializer

@Keep
@Serializable(with = MotorbikeSubCategorySerializer::class)
enum class EMotorbikeSubCategory(val value: String) {
    Utl("UTL"),
    Tte("TTE"),
    Spo("SPO"),
    Smo("SMO"),
    Rou("ROU"),
    Reo("REO"),
    Ltt("LTT"),
    Lro("LRO"),
    Cus("CUS"),
    Clq("CLQ"),
    /**
     * A Kotlin identifier cannot start with a digit, so the codes 3RO and 2RO get constant names
     * with a leading underscore.
     */
    _3ro("3RO"),
    _2ro("2RO"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String {
        return value
    }
}
