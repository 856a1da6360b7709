/*
 * Lists member kinds, each paired with its upper case string, and uses EMemberTypeSerializer for
 * serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EMemberTypeSerializer

@Keep
@Serializable(with = EMemberTypeSerializer::class)
enum class EMemberType(val value: String) {
    Individual("INDIVIDUAL"),
    Animal("ANIMAL"),
    Customer("CUSTOMER"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so Animal prints as ANIMAL.
     */
    override fun toString(): String {
        return value
    }
}
