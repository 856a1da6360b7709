/*
 * Reads ERelativeLink from a JSON string by matching each constant's value and writes it back as
 * that string; unmatched input becomes ParsingUnknown, which serialize refuses.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ERelativeLink
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object RelativeLinkSerializer : KSerializer<ERelativeLink> {
    override fun deserialize(decoder: Decoder): ERelativeLink {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonCodec : kotlinx.serialization.json.JsonElement = jsonDecoder.decodeJsonElement()
        // The value string of a declared constant yields that constant, while a string in other
        // casing or one not declared yields ParsingUnknown. A non-string element fails in the
        // conversion first.
        return (jsonDecoder.json.decodeFromJsonElement<String>(jsonCodec)).let { input ->
            ERelativeLink.values().find { it.value == input }
        } ?: ERelativeLink.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ERelativeLink) {
       // This is rejected ahead of the encoder check with ClientTransportException.OtherError, so
       // ParsingUnknown never reaches the output.
       if (value == ERelativeLink.ParsingUnknown)
           throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(value.value))
    }

    /**
     * The descriptor is a STRING primitive named after the enum, built anew on every read of the
     * property.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ERelativeLink", PrimitiveKind.STRING)
}
