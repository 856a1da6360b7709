/*
 * Holds the single pass type Memo beside ParsingUnknown, encoded through PassTypeSerializer
 * instead of a generated serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.PassTypeSerializer

@Serializable(with = PassTypeSerializer::class)
@Keep
enum class EPassType(val value: String) {

    Memo("MEMO"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
