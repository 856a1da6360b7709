/*
 * Lets EHouseFitting travel as a bare JSON string: deserialize maps the string to the entry whose
 * value equals it, and serialize writes the entry's value back. Unknown strings become
 * ParsingUnknown rather than an error, and serialize throws for ParsingUnknown, so only the other
 * entries are written.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EHouseFitting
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

object HouseFittingSerializer : KSerializer<EHouseFitting> {
    override fun deserialize(decoder : Decoder) : EHouseFitting {
        // Casting to JsonDecoder gives access to decodeJsonElement and to the active Json
        // instance. Any other decoder stops here with SerializationException before anything is
        // read.
        val jsonInput : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement : JsonElement = jsonInput.decodeJsonElement()
        val jsonFormat : Json = jsonInput.json
        val inputData : String = jsonFormat.decodeFromJsonElement(jsonElement)

        // values() builds a fresh array on each call, and the scan stops at the first entry whose
        // value equals the input. If two entries shared a value, the earlier one would always be
        // returned.
        return EHouseFitting.values().firstOrNull { it.value == inputData } ?: EHouseFitting.ParsingUnknown
    }
    override fun serialize(encoder: Encoder, obj: EHouseFitting) {
        if (obj === EHouseFitting.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonOutput : JsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val jsonFormat : Json = jsonOutput.json
        val outputData : JsonElement = run {
            jsonFormat.encodeToJsonElement((obj.value ))
        }
        jsonOutput.encodeJsonElement(outputData)
    }
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EHouseFitting", PrimitiveKind.STRING)
}
