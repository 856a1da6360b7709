/*
 * Reads and writes EDamageType as one JSON string for kotlinx.serialization, and accepts only Json
 * encoders and decoders. Incoming text is compared with each entry's value and unmatched text
 * becomes ParsingUnknown, so unknown server values do not abort decoding. Outgoing values are
 * checked against ParsingUnknown before the entry's value is written.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDamageType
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

object DamageTypeSerializer : KSerializer<EDamageType> {
    override fun deserialize(decoder: Decoder): EDamageType {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonDecoder.decodeJsonElement()
        val value = jsonDecoder.json.decodeFromJsonElement<String>(element)
        // Equality is exact and case-sensitive, so "Foo" and "foo" are different inputs; a miss
        // returns ParsingUnknown rather than throwing.
        return EDamageType.values().firstOrNull { it.value == value }
            ?: EDamageType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EDamageType) {
        if (value == EDamageType.ParsingUnknown) {
            throw ClientTransportException.OtherError(
                "!! You can't use this value to send it to the backend. " +
                        "Use an other real value specified in this enum !",
            )
        }
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        // Goes through the encoder's Json instance so its configuration applies when the value
        // property is turned into an element.
        val element = jsonEncoder.json.encodeToJsonElement(value.value)
        jsonEncoder.encodeJsonElement(element)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDamageType", PrimitiveKind.STRING)
}
