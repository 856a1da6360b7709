/*
 * Gender values hold uppercase string codes, serialized by a custom serializer and printed as the
 * code by toString.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.GenderSerializer

@Serializable(with = GenderSerializer::class)
@Keep
public enum class EGender(public val value: String) {
    Male("MALE"),
    Female("FEMALE"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    override fun toString(): String = value
}
