/*
 * Maps EContractWarranty to and from a bare JSON string for kotlinx.serialization, and works only
 * with Json encoders and decoders. Decoding reads one JSON element, reads it as a string and picks
 * the entry whose value property equals it, or ParsingUnknown when none does. Encoding refuses
 * ParsingUnknown first, then writes the entry's value through the encoder's own Json instance.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EContractWarranty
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

object ContractWarrantySerializer : KSerializer<EContractWarranty> {
    override fun deserialize(decoder: Decoder): EContractWarranty {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonDecoder.decodeJsonElement()
        val value = jsonDecoder.json.decodeFromJsonElement<String>(element)
        // Linear scan in declaration order, so if two entries shared a value the first would win;
        // input such as "abc" that matches no entry yields ParsingUnknown instead of an error.
        return EContractWarranty.values().firstOrNull { it.value == value }
            ?: EContractWarranty.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EContractWarranty) {
        // Checked before the encoder cast, so ParsingUnknown fails with ClientTransportException
        // even when the encoder is not JSON.
        if (value == EContractWarranty.ParsingUnknown) {
            throw ClientTransportException.OtherError(
                "!! You can't use this value to send it to the backend. " +
                        "Use an other real value specified in this enum !",
            )
        }
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonEncoder.json.encodeToJsonElement(value.value)
        jsonEncoder.encodeJsonElement(element)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EContractWarranty", PrimitiveKind.STRING)
}
