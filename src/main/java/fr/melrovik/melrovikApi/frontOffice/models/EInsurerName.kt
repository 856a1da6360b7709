/*
 * Lists insurer names, each paired with its upper case string; InsurerNameSerializer is the
 * serializer kotlinx serialization uses for this type.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.InsurerNameSerializer

@Keep
@Serializable(with = InsurerNameSerializer::class)
enum class EInsurerName(val value: String) {
    Allianz("ALLIANZ"),
    Axa("AXA"),
    Generali("GENERALI"),
    Wakam("WAKAM"),
    Aca("ACA"),
    Mila("MILA"),
    Cmam("CMAM"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so Generali prints as GENERALI and ParsingUnknown prints as PARSING_UNKNOWN.
     */
    override fun toString(): String {
        return value
    }
}
