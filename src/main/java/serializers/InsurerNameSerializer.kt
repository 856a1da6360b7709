/*
 * Turns EInsurerName into a JSON string and back. On input, one element is read, decoded to a
 * String with the decoder's Json instance, and matched against the constants' values. On output,
 * the constant's value is encoded as a JSON string. The object is stateless and throws for any
 * format other than JSON.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

// Serializes the enum as its string value; unknown values decode to ParsingUnknown.
object InsurerNameSerializer : KSerializer<fr.melrovik.melrovikApi.frontOffice.models.EInsurerName> {

    /**
     * values() is searched in declaration order using exact, case-sensitive equality, and the
     * first hit wins. A string no constant holds resolves to ParsingUnknown instead of an error.
     */
    override fun deserialize(decoder: Decoder): fr.melrovik.melrovikApi.frontOffice.models.EInsurerName {
        // get the decoder for JSON format
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Reading the element first hands the String conversion to the decoder's own Json instance
        // and its settings.
        val element = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json

        // real deserialization
        val s = json.decodeFromJsonElement<String>(element)

        // return enum
        return fr.melrovik.melrovikApi.frontOffice.models.EInsurerName.values().firstOrNull { it.value == s } ?: fr.melrovik.melrovikApi.frontOffice.models.EInsurerName.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: fr.melrovik.melrovikApi.frontOffice.models.EInsurerName) {
        // Checked before the JSON cast, so the sentinel is always rejected, even on other
        // encoders. An unknown input value cannot survive a round trip.
        if(obj == fr.melrovik.melrovikApi.frontOffice.models.EInsurerName.ParsingUnknown)
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // get the encoder for JSON format
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")

        val json = jsonEncoder.json
        // The wire form is value rather than the enum name, the same field deserialize compares.
        val s = obj.value

        // real serialization
        val element = json.encodeToJsonElement(s)
        // Writes one JSON string primitive for the field.
        jsonEncoder.encodeJsonElement(element)
    }

    /**
     * STRING kind reflects the single string exchanged. The getter builds a new descriptor each
     * time it is read.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "EInsurerName",
            PrimitiveKind.STRING,
        )
}
