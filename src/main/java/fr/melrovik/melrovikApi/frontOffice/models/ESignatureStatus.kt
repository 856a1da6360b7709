/*
 * Lists signature statuses with their serialized strings, and SignatureStatusSerializer encodes
 * and decodes them.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.SignatureStatusSerializer

@Serializable(with = SignatureStatusSerializer::class)
@Keep
enum class ESignatureStatus(val value: String) {
    /**
     * These values are lowercase, unlike the uppercase PARSING_UNKNOWN, so any exact string match
     * must keep this case.
     */
    Ongoing("ongoing"),
    Signed("signed"),
    Cancelled("cancelled"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value

    companion object
}
