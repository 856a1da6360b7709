/*
 * Converts EDealInformationType to and from the JSON string held in each constant's value, and
 * supports only the Json format. Encoding writes obj.value as a JSON string. Decoding reads one
 * JSON element, reads it as a string and looks up the constant with that value. Unknown strings
 * become ParsingUnknown instead of an error, but encoding ParsingUnknown throws, so a fallback
 * read from input cannot be written back unchanged.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDealInformationType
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

object DealInformationTypeSerializer : KSerializer<EDealInformationType> {

    override fun serialize(encoder: Encoder, obj: EDealInformationType) {

        // This check runs before the encoder cast, so ParsingUnknown raises this error even when
        // the encoder is not a JSON one.
        if (obj == EDealInformationType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val asJsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonEncoder.encodeJsonElement(asJsonElement)
    }

    override fun deserialize(decoder: Decoder): EDealInformationType {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val asJsonElement = jsonDecoder.decodeJsonElement()

        val deserializeValue = jsonDecoder.json.decodeFromJsonElement(String.serializer(), asJsonElement)
        // The first match in declaration order wins. A string that equals no constant's value
        // falls back to ParsingUnknown.
        return EDealInformationType.values().firstOrNull { it.value == deserializeValue } ?: EDealInformationType.ParsingUnknown
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EDealInformationType", PrimitiveKind.STRING)
}
