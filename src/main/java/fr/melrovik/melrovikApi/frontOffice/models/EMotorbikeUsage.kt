/*
 * Lists motorbike usages. Every value except ParsingUnknown's is USAGE_ plus the constant name in
 * upper snake case, and MotorbikeUsageSerializer serializes the type.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.MotorbikeUsageSerializer

@Keep
@Serializable(with = MotorbikeUsageSerializer::class)
enum class EMotorbikeUsage(val value: String) {
    EverydayLife("USAGE_EVERYDAY_LIFE"),
    SpareTime("USAGE_SPARE_TIME"),
    Business("USAGE_BUSINESS"),
    Delivery("USAGE_DELIVERY"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so SpareTime prints as USAGE_SPARE_TIME.
     */
    override fun toString(): String {
        return value
    }
}
