/*
 * Encodes EEstimateType as the JSON form of its value and decodes a JSON string back into an
 * entry, in JSON only. An unmatched string decodes to ParsingUnknown rather than failing. Encoding
 * ParsingUnknown throws, so an estimate type must come from a real entry before it can be sent.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EEstimateType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object EstimateTypeSerializer: KSerializer<EEstimateType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EEstimateType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, obj: EEstimateType) {
        // The rejection uses ClientTransportException, not SerializationException, so callers that
        // catch only serialization errors will not catch it.
        if (obj == EEstimateType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }
        encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        return encoder.encodeJsonElement(
            encoder.json.encodeToJsonElement(obj.value)
        )
    }

    override fun deserialize(decoder: Decoder): EEstimateType {
        // Formats other than JSON are turned away with a SerializationException before anything is
        // read.
        decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = decoder.decodeJsonElement()
        val result: String = decoder.json.decodeFromJsonElement(element)
        return EEstimateType.values().find { it.value == result } ?: EEstimateType.ParsingUnknown // ParsingUnknown is a special case used for incoming values that match no enum entry.

    }
}
