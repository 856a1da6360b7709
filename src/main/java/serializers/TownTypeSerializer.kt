/*
 * Encodes ETownType as the plain JSON string in its value property and decodes such a string back
 * to an entry. The lookup never fails on unknown text and returns ParsingUnknown instead, while
 * encoding throws for that same entry, so it can be read but not written.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ETownType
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

object TownTypeSerializer : KSerializer<ETownType> {
    override fun deserialize(decoder : Decoder) : ETownType {
        val jsonInput : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement : JsonElement = jsonInput.decodeJsonElement()
        val jsonFormat : Json = jsonInput.json
        val inputData : String = jsonFormat.decodeFromJsonElement(jsonElement)

        // Equality on value is exact: "X" matches only an entry whose value is "X", never one
        // whose value is "x" or " X". The first match in declaration order is returned.
        return ETownType.values().firstOrNull { it.value == inputData } ?: ETownType.ParsingUnknown
    }
    override fun serialize(encoder: Encoder, obj: ETownType) {
        if (obj === ETownType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonOutput : JsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val jsonFormat : Json = jsonOutput.json
        val outputData : JsonElement = run {
            jsonFormat.encodeToJsonElement((obj.value ))
        }
        jsonOutput.encodeJsonElement(outputData)
    }
    /**
     * PrimitiveKind.STRING, with the enum name as the serial name, describes what serialize
     * writes: a single JSON string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ETownType", PrimitiveKind.STRING)
}
