/*
 * Names the kinds of damage as constants, each carrying the uppercase string it is written as,
 * with serialization handed to a custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DamageTypeSerializer

@Serializable(with = DamageTypeSerializer::class)
@Keep
enum class EDamageType(val value: String) {
    Undefined("UNDEFINED"),
    Impact("IMPACT"),
    Crack("CRACK"),
    Broken("BROKEN"),
    Scratch("SCRATCH"),
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
