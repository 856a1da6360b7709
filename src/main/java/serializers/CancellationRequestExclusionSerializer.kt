/*
 * Reads and writes ECancellationRequestExclusion as a plain JSON string equal to an entry's value,
 * and accepts only a JsonDecoder or JsonEncoder. Any string without a matching entry decodes to
 * ParsingUnknown, and that entry is the one value serialize will not write.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ECancellationRequestExclusion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object CancellationRequestExclusionSerializer : KSerializer<ECancellationRequestExclusion> {
    override fun deserialize(decoder : Decoder) : ECancellationRequestExclusion {
        val jsonInput : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement : JsonElement = jsonInput.decodeJsonElement()
        val jsonFormat : Json = jsonInput.json
        val inputData : String = jsonFormat.decodeFromJsonElement(jsonElement)

        return ECancellationRequestExclusion.values().firstOrNull { it.value == inputData } ?: ECancellationRequestExclusion.ParsingUnknown
    }
    override fun serialize(encoder: Encoder, obj: ECancellationRequestExclusion) {
        // The ParsingUnknown check comes before the encoder check, so this entry fails with
        // ClientTransportException.OtherError even on a non-JSON encoder. Identity comparison is
        // enough because each enum entry is a single instance.
        if (obj === ECancellationRequestExclusion.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // An encoder of any other format stops here with SerializationException, the counterpart
        // of the decoder check in deserialize.
        val jsonOutput : JsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val jsonFormat : Json = jsonOutput.json
        // run only wraps the conversion: the result is a JSON string primitive holding obj.value,
        // which encodeJsonElement writes unchanged.
        val outputData : JsonElement = run {
            jsonFormat.encodeToJsonElement((obj.value ))
        }
        jsonOutput.encodeJsonElement(outputData)
    }
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ECancellationRequestExclusion", PrimitiveKind.STRING)
}
