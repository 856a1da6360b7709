/*
 * Handles EFileType as a plain JSON string, and supports only kotlinx JSON. Decoding never fails
 * on unknown text, which yields ParsingUnknown. Encoding writes the entry's value and throws when
 * asked to send ParsingUnknown.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EFileType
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

object FileTypeSerializer : KSerializer<EFileType> {
    override fun deserialize(decoder: Decoder): EFileType {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // The full element is taken first, then read as a String with the decoder's own Json
        // instance.
        val json = jsonDecoder.decodeJsonElement()
        val jsonSerializer = jsonDecoder.json
        val value = jsonSerializer.decodeFromJsonElement(String.serializer(), json)
        // Declaration order decides ties: the first entry whose value equals the string is
        // returned, and ParsingUnknown is returned otherwise.
        return EFileType.values().find { it.value == value }
            ?: EFileType.ParsingUnknown
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EFileType", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: EFileType) {
        // The order matters: this guard runs before the JSON cast, so ParsingUnknown reports
        // ClientTransportException rather than SerializationException.
        if(value == EFileType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        // value.value becomes a JSON string primitive that is written as the whole element.
        val jsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), value.value)
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
