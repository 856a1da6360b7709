/*
 * Converts EAssistanceCapability to and from a plain JSON string, only inside kotlinx JSON.
 * Decoding looks the string up among the entries' value fields and yields ParsingUnknown when
 * nothing matches. Encoding writes the entry's value and throws for ParsingUnknown.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EAssistanceCapability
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

object AssistanceCapabilitySerializer : KSerializer<EAssistanceCapability> {
    override fun deserialize(decoder: Decoder): EAssistanceCapability {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val json = jsonDecoder.decodeJsonElement()
        val jsonSerializer = jsonDecoder.json
        // The element is read as a String here, so an element that String.serializer() cannot read
        // fails before any entry lookup.
        val value = jsonSerializer.decodeFromJsonElement(String.serializer(), json)
        // The first match in declaration order wins, so if two entries share a value, the earlier
        // one is always returned.
        return EAssistanceCapability.values().find { it.value == value }
            ?: EAssistanceCapability.ParsingUnknown
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EAssistanceCapability", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: EAssistanceCapability) {
        // ParsingUnknown stands only for unmatched input, so a decoded object holding it cannot be
        // re-serialized; this throw comes before the JSON check.
        if(value == EAssistanceCapability.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val jsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), value.value)
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
