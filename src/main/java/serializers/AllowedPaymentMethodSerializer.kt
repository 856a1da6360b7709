/*
 * Converts EAllowedPaymentMethod to and from a bare JSON string, using each entry's value, and
 * works only with JSON formats. serialize rejects ParsingUnknown and then writes the value as a
 * JSON element. deserialize reads a string and returns the first entry whose value equals it, or
 * ParsingUnknown if none does. Because of that fallback, an unrecognised value can be decoded but
 * not sent back, so such fields must be replaced before re-encoding.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EAllowedPaymentMethod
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

object AllowedPaymentMethodSerializer: KSerializer<EAllowedPaymentMethod> {
    /**
     * Declares the value as one string primitive rather than an enum structure, which matches what
     * both methods write and read.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EAllowedPaymentMethod", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, obj: EAllowedPaymentMethod) {
        if (obj == EAllowedPaymentMethod.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }
        // The smart cast from this check lets the following lines reach encoder.json; any non-JSON
        // format gets a SerializationException here.
        encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        return encoder.encodeJsonElement(
            encoder.json.encodeToJsonElement(obj.value)
        )
    }

    override fun deserialize(decoder: Decoder): EAllowedPaymentMethod {
        decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = decoder.decodeJsonElement()
        val result: String = decoder.json.decodeFromJsonElement(element)
        return EAllowedPaymentMethod.values().find { it.value == result } ?: EAllowedPaymentMethod.ParsingUnknown // ParsingUnknown is a special case used for incoming values that match no enum entry.

    }
}
