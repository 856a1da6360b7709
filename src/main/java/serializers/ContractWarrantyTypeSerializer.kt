/*
 * Converts EContractWarrantyType between an enum entry and a single JSON string, and rejects any
 * non-Json encoder or decoder with SerializationException. On input, the decoded element is read
 * as a string and matched against each entry's value, with unmatched text becoming ParsingUnknown.
 * On output, ParsingUnknown is refused and any other entry is written as its value.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EContractWarrantyType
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

object ContractWarrantyTypeSerializer : KSerializer<EContractWarrantyType> {
    override fun deserialize(decoder: Decoder): EContractWarrantyType {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonDecoder.decodeJsonElement()
        // Elements that cannot be read as a string, such as an object or array, throw here before
        // the fallback to ParsingUnknown can apply.
        val value = jsonDecoder.json.decodeFromJsonElement<String>(element)
        return EContractWarrantyType.values().firstOrNull { it.value == value }
            ?: EContractWarrantyType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EContractWarrantyType) {
        // Runs before anything is written, so an entry decoded from unrecognised input cannot be
        // sent back out and nothing partial reaches the encoder.
        if (value == EContractWarrantyType.ParsingUnknown) {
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
        get() = PrimitiveSerialDescriptor("EContractWarrantyType", PrimitiveKind.STRING)
}
