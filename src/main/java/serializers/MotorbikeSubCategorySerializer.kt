/*
 * Serializes EMotorbikeSubCategory as a plain JSON string by way of each entry's value property,
 * and works only with JSON formats. Decoding turns any string without a matching entry into
 * ParsingUnknown, so a new server value still decodes. Encoding throws ClientTransportException
 * for ParsingUnknown, so an entry decoded that way cannot be sent out again.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EMotorbikeSubCategory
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

object MotorbikeSubCategorySerializer : KSerializer<EMotorbikeSubCategory> {
    /**
     * Pulls the whole element first and reads it as a string through the same Json instance, then
     * searches the entries.
     */
    override fun deserialize(decoder: Decoder): EMotorbikeSubCategory {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonDecoder.decodeJsonElement()
        val value = jsonDecoder.json.decodeFromJsonElement<String>(element)
        return EMotorbikeSubCategory.values().firstOrNull { it.value == value }
            ?: EMotorbikeSubCategory.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EMotorbikeSubCategory) {
        if (value == EMotorbikeSubCategory.ParsingUnknown) {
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

    /**
     * Declares the wire shape as a primitive string even though the runtime type is an enum; the
     * getter builds a new descriptor on each read.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EMotorbikeSubCategory", PrimitiveKind.STRING)
}
