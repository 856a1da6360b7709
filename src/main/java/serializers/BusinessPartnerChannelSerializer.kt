/*
 * Converts EBusinessPartnerChannel to and from a single JSON string that holds an entry's value
 * property, and works only with the kotlinx JSON format. Decoding reads one element, turns it into
 * a String and picks the matching entry, with ParsingUnknown as the fallback. Encoding refuses
 * ParsingUnknown and writes the entry's value as a JSON string.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EBusinessPartnerChannel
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

object BusinessPartnerChannelSerializer : KSerializer<EBusinessPartnerChannel> {
    override fun deserialize(decoder : Decoder) : EBusinessPartnerChannel {
        val jsonInput : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement : JsonElement = jsonInput.decodeJsonElement()
        val jsonFormat : Json = jsonInput.json
        val inputData : String = jsonFormat.decodeFromJsonElement(jsonElement)

        // Matching is exact and case-sensitive against each entry's value, in declaration order.
        // For input "X" only an entry whose value is exactly "X" matches, while "x" or any
        // unlisted text yields ParsingUnknown instead of an exception.
        return EBusinessPartnerChannel.values().firstOrNull { it.value == inputData } ?: EBusinessPartnerChannel.ParsingUnknown
    }
    override fun serialize(encoder: Encoder, obj: EBusinessPartnerChannel) {
        if (obj === EBusinessPartnerChannel.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonOutput : JsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val jsonFormat : Json = jsonOutput.json
        val outputData : JsonElement = run {
            jsonFormat.encodeToJsonElement((obj.value ))
        }
        jsonOutput.encodeJsonElement(outputData)
    }
    /**
     * The descriptor declares a primitive string under the enum's name, which matches the single
     * JSON string that serialize writes.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EBusinessPartnerChannel", PrimitiveKind.STRING)
}
