/*
 * Handles EOwnerKind as a JSON string on the wire: each constant is written as its value text and
 * read back by matching that text. A failed lookup yields ParsingUnknown, so decoding does not
 * throw on unfamiliar strings, and serialize forbids that constant from going out. Only JSON
 * decoders and encoders are accepted.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EOwnerKind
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

object OwnerKindSerializer : KSerializer<EOwnerKind> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EOwnerKind", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EOwnerKind {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement() ?: throw SerializationException("Can't decode the source because this is not a json element")
        // Non-string elements such as objects or arrays fail inside this call with a serialization
        // error.
        val value = jsonDecoder.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement,
        )
        return EOwnerKind.values().firstOrNull { it.value == value } ?: EOwnerKind.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EOwnerKind) {
        if (obj == EOwnerKind.ParsingUnknown) {
            // Rejecting the catch-all constant means only values that match a real option are
            // sent. For example, an EOwnerKind read from unrecognised text would throw here if it
            // were sent again.
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        } else {
            val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
            val jsonElement = jsonEncoder.json.encodeToJsonElement(
                serializer = String.serializer(),
                value = obj.value,
            )
            jsonEncoder.encodeJsonElement(jsonElement)
        }
    }
}
