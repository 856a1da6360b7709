/*
 * Serializes EHousingType as a lone JSON string and parses it back, using each entry's value
 * property as the wire text. It accepts only JSON encoders and decoders, returns ParsingUnknown
 * for unknown strings and refuses to write ParsingUnknown.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EHousingType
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

/**
 * The object holds no state besides descriptor, so each call depends only on its arguments and the
 * Json instance reached through them.
 */
object HousingTypeSerializer : KSerializer<EHousingType> {
    override fun deserialize(decoder : Decoder) : EHousingType {
        val jsonInput : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement : JsonElement = jsonInput.decodeJsonElement()
        val jsonFormat : Json = jsonInput.json
        val inputData : String = jsonFormat.decodeFromJsonElement(jsonElement)

        // An unmatched string yields ParsingUnknown rather than an exception, so a document that
        // carries an unlisted value still decodes. Callers that need to tell the difference must
        // compare the result against that entry.
        return EHousingType.values().firstOrNull { it.value == inputData } ?: EHousingType.ParsingUnknown
    }
    override fun serialize(encoder: Encoder, obj: EHousingType) {
        if (obj === EHousingType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonOutput : JsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val jsonFormat : Json = jsonOutput.json
        val outputData : JsonElement = run {
            jsonFormat.encodeToJsonElement((obj.value ))
        }
        jsonOutput.encodeJsonElement(outputData)
    }
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EHousingType", PrimitiveKind.STRING)
}
