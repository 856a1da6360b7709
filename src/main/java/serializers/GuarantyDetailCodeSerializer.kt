/*
 * Encodes EGuarantyDetailCode as the string in its value property and decodes by matching that
 * string against the constants, and is limited to the Json format. An incoming string with no
 * matching constant maps to ParsingUnknown rather than failing the whole object. On the way out,
 * ParsingUnknown raises ClientTransportException.OtherError, so any object holding it cannot be
 * serialized.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EGuarantyDetailCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object GuarantyDetailCodeSerializer : KSerializer<EGuarantyDetailCode> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EGuarantyDetailCode", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EGuarantyDetailCode {
        // Using the safe cast with the elvis operator turns a wrong decoder type into a
        // SerializationException instead of a ClassCastException.
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonInput.decodeJsonElement()
        // Decoding through the same Json instance keeps that instance's configuration for the
        // string conversion.
        val data = jsonInput.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement
        )
        // When no constant's value equals the decoded text, the result is ParsingUnknown. When
        // several do, the first in values() order is used.
        return EGuarantyDetailCode.values().firstOrNull { it.value == data } ?: EGuarantyDetailCode.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EGuarantyDetailCode) {
        if (value == EGuarantyDetailCode.ParsingUnknown)
            // Because this check comes before the cast, ParsingUnknown is rejected with this error
            // rather than with the SerializationException below.
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Cast to JsonEncoder
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val content = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(content)
    }
}
