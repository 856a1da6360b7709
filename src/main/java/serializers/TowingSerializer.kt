/*
 * Maps ETowing onto a single JSON string, the entry's value, in both directions for the kotlinx
 * JSON format. Deserialize turns the element it reads into a String and searches the entries for
 * it, defaulting to ParsingUnknown. Serialize rejects ParsingUnknown and writes value as a JSON
 * element.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ETowing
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

object TowingSerializer : KSerializer<ETowing> {
    override fun deserialize(decoder : Decoder) : ETowing {
        // Only a JsonDecoder exposes decodeJsonElement and its Json instance, so other formats are
        // refused here with SerializationException.
        val jsonInput : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement : JsonElement = jsonInput.decodeJsonElement()
        val jsonFormat : Json = jsonInput.json
        val inputData : String = jsonFormat.decodeFromJsonElement(jsonElement)

        return ETowing.values().firstOrNull { it.value == inputData } ?: ETowing.ParsingUnknown
    }
    override fun serialize(encoder: Encoder, obj: ETowing) {
        // Fails with ClientTransportException.OtherError for ParsingUnknown before any output is
        // produced, so the fallback entry from deserialize cannot be written. Every other entry
        // goes on to the JSON encoder check.
        if (obj === ETowing.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonOutput : JsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val jsonFormat : Json = jsonOutput.json
        val outputData : JsonElement = run {
            jsonFormat.encodeToJsonElement((obj.value ))
        }
        jsonOutput.encodeJsonElement(outputData)
    }
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ETowing", PrimitiveKind.STRING)
}
