/*
 * Encodes ERoomType as a single JSON string and decodes it back, using kotlinx JSON only. Incoming
 * text is matched against each entry's value, with ParsingUnknown as the result when nothing
 * matches. Outgoing ParsingUnknown is refused with ClientTransportException.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ERoomType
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

object RoomTypeSerializer : KSerializer<ERoomType> {
    override fun deserialize(decoder: Decoder): ERoomType {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // decodeJsonElement reads the whole element at once, and the next line reads it as a
        // String with the same Json settings.
        val json = jsonDecoder.decodeJsonElement()
        val jsonSerializer = jsonDecoder.json
        val value = jsonSerializer.decodeFromJsonElement(String.serializer(), json)
        // The scan stops at the first equal value in declaration order; no match gives
        // ParsingUnknown, never an exception.
        return ERoomType.values().find { it.value == value }
            ?: ERoomType.ParsingUnknown
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ERoomType", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: ERoomType) {
        // An object decoded from unmatched text holds ParsingUnknown and cannot be sent again;
        // this line makes that case throw.
        if(value == ERoomType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val jsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), value.value)
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
