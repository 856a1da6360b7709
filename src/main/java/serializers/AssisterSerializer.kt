/*
 * Reads and writes EAssister as a single JSON string through kotlinx JSON only. Unknown text
 * becomes ParsingUnknown on the way in rather than failing. On the way out, ParsingUnknown is
 * refused and every other entry is written as its value.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EAssister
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

object AssisterSerializer : KSerializer<EAssister> {
    override fun deserialize(decoder: Decoder): EAssister {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // decodeJsonElement consumes the whole current element, and jsonDecoder.json is reused so
        // the string is read with the same configuration.
        val json = jsonDecoder.decodeJsonElement()
        val jsonSerializer = jsonDecoder.json
        val value = jsonSerializer.decodeFromJsonElement(String.serializer(), json)
        // An unmatched string, such as one added on the server later, maps to ParsingUnknown
        // instead of throwing.
        return EAssister.values().find { it.value == value }
            ?: EAssister.ParsingUnknown
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EAssister", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: EAssister) {
        // Guarding here keeps the fallback entry from ever being written, which makes
        // decode-then-encode of unknown input throw.
        if(value == EAssister.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val jsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), value.value)
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
