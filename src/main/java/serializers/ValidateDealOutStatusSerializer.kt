/*
 * Converts EValidateDealOutStatus between enum entries and a bare JSON string equal to an entry's
 * value, and requires the kotlinx JSON encoder and decoder. Reading goes from element to String,
 * then to a lookup with ParsingUnknown as the fallback. Writing first rejects ParsingUnknown, then
 * writes value through the encoder's own Json instance.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EValidateDealOutStatus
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

object ValidateDealOutStatusSerializer : KSerializer<EValidateDealOutStatus> {
    override fun deserialize(decoder : Decoder) : EValidateDealOutStatus {
        val jsonInput : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement : JsonElement = jsonInput.decodeJsonElement()
        val jsonFormat : Json = jsonInput.json
        // Going through jsonInput.json keeps the surrounding document's Json configuration for the
        // conversion from element to String.
        val inputData : String = jsonFormat.decodeFromJsonElement(jsonElement)

        return EValidateDealOutStatus.values().firstOrNull { it.value == inputData } ?: EValidateDealOutStatus.ParsingUnknown
    }
    override fun serialize(encoder: Encoder, obj: EValidateDealOutStatus) {
        // Identity comparison is enough because each enum entry is a single instance. This throws
        // ClientTransportException.OtherError, not a SerializationException, and does so before
        // the encoder type is checked.
        if (obj === EValidateDealOutStatus.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonOutput : JsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val jsonFormat : Json = jsonOutput.json
        val outputData : JsonElement = run {
            jsonFormat.encodeToJsonElement((obj.value ))
        }
        jsonOutput.encodeJsonElement(outputData)
    }
    /**
     * The serial name matches the enum name and the kind is STRING, in line with the one JSON
     * string written by serialize.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EValidateDealOutStatus", PrimitiveKind.STRING)
}
