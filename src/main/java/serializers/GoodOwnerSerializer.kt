/*
 * Turns EGoodOwner into the JSON string stored in its value property and back, using the Json
 * instance carried by the encoder or decoder. Decoding goes through a JsonElement, converts it to
 * a String, and picks the first constant with that value, defaulting to ParsingUnknown. Encoding
 * refuses ParsingUnknown before anything is written, and any non-Json encoder or decoder raises
 * SerializationException.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EGoodOwner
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

object GoodOwnerSerializer : KSerializer<EGoodOwner> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EGoodOwner", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EGoodOwner {
        // A decoder from any other format fails here before any input is consumed.
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonInput.decodeJsonElement()
        val data = jsonInput.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement
        )
        // Text with no match does not fail decoding. The caller receives ParsingUnknown and has to
        // test for it.
        return EGoodOwner.values().firstOrNull { it.value == data } ?: EGoodOwner.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EGoodOwner) {
        if (value == EGoodOwner.ParsingUnknown)
            // The sentinel has no real value on the wire, so sending it raises this exception
            // instead of writing text.
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Cast to JsonEncoder
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val content = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(content)
    }
}
