/*
 * Turns ENatureSubCategory into a JSON string and back, using each entry's value property as the
 * text on the wire, and accepts only Json encoders and decoders. Text that matches no entry
 * decodes to ParsingUnknown instead of failing. Writing ParsingUnknown throws
 * ClientTransportException; every other entry is written through the encoder's Json instance.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ENatureSubCategory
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

object NatureSubCategorySerializer : KSerializer<ENatureSubCategory> {
    override fun deserialize(decoder: Decoder): ENatureSubCategory {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonDecoder.decodeJsonElement()
        val value = jsonDecoder.json.decodeFromJsonElement<String>(element)
        // Scans every entry on each call; for input "xyz" with no equal value the elvis branch
        // returns ParsingUnknown.
        return ENatureSubCategory.values().firstOrNull { it.value == value }
            ?: ENatureSubCategory.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ENatureSubCategory) {
        if (value == ENatureSubCategory.ParsingUnknown) {
            throw ClientTransportException.OtherError(
                "!! You can't use this value to send it to the backend. " +
                        "Use an other real value specified in this enum !",
            )
        }
        // The cast is needed because encodeJsonElement exists only on JsonEncoder; any other
        // encoder gets SerializationException.
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonEncoder.json.encodeToJsonElement(value.value)
        jsonEncoder.encodeJsonElement(element)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ENatureSubCategory", PrimitiveKind.STRING)
}
