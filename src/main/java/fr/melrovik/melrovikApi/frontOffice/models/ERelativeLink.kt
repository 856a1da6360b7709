/*
 * Lists relative links, each holding its serialized string, and RelativeLinkSerializer encodes and
 * decodes them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.RelativeLinkSerializer

@Serializable(with = RelativeLinkSerializer::class)
@Keep
enum class ERelativeLink(val value: String) {
    Child("CHILD"),
    Parent("PARENT"),
    Partner("PARTNER"),
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Prints the serialized form, so Partner interpolates as PARTNER.
     */
    override fun toString(): String = value

    companion object
}
