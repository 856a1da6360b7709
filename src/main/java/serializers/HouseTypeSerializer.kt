/*
 * Translates EHouseType to and from a JSON string taken from each entry's value property. The
 * decode path goes from element to String, then to a lookup over the entries with ParsingUnknown
 * as the fallback. The encode path checks for ParsingUnknown first, then writes value as a JSON
 * element.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EHouseType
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

object HouseTypeSerializer : KSerializer<EHouseType> {
    override fun deserialize(decoder : Decoder) : EHouseType {
        val jsonInput : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement : JsonElement = jsonInput.decodeJsonElement()
        val jsonFormat : Json = jsonInput.json
        // Decoding through jsonInput.json keeps the caller's Json configuration for the step from
        // element to String.
        val inputData : String = jsonFormat.decodeFromJsonElement(jsonElement)

        // A value written by serialize for some entry decodes back to that entry, unless an
        // earlier entry has the same value. Unknown text becomes ParsingUnknown, which serialize
        // then rejects, so such data cannot be sent back as received.
        return EHouseType.values().firstOrNull { it.value == inputData } ?: EHouseType.ParsingUnknown
    }
    override fun serialize(encoder: Encoder, obj: EHouseType) {
        if (obj === EHouseType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonOutput : JsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val jsonFormat : Json = jsonOutput.json
        val outputData : JsonElement = run {
            jsonFormat.encodeToJsonElement((obj.value ))
        }
        jsonOutput.encodeJsonElement(outputData)
    }
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EHouseType", PrimitiveKind.STRING)
}
