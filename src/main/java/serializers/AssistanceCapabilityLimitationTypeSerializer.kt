/*
 * Maps EAssistanceCapabilityLimitationType to and from a bare JSON string, and works only with
 * kotlinx JSON encoders and decoders. Reading matches the incoming text against each entry's value
 * and falls back to ParsingUnknown when none match, so unexpected text decodes without error.
 * Writing emits the entry's value but refuses ParsingUnknown, so an entry decoded from unmatched
 * text cannot be sent back.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EAssistanceCapabilityLimitationType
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

object AssistanceCapabilityLimitationTypeSerializer : KSerializer<EAssistanceCapabilityLimitationType> {
    override fun deserialize(decoder: Decoder): EAssistanceCapabilityLimitationType {
        // Non-JSON formats are rejected because the body needs the whole JsonElement and the Json
        // instance behind it.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val json = jsonDecoder.decodeJsonElement()
        val jsonSerializer = jsonDecoder.json
        val value = jsonSerializer.decodeFromJsonElement(String.serializer(), json)
        // Entries are scanned in declaration order and the first match wins; text matching no
        // entry's value returns ParsingUnknown instead of throwing.
        return EAssistanceCapabilityLimitationType.values().find { it.value == value }
            ?: EAssistanceCapabilityLimitationType.ParsingUnknown
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EAssistanceCapabilityLimitationType", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: EAssistanceCapabilityLimitationType) {
        // This check runs before the encoder-type check, so ParsingUnknown raises
        // ClientTransportException even with a non-JSON encoder.
        if(value == EAssistanceCapabilityLimitationType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val jsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), value.value)
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
