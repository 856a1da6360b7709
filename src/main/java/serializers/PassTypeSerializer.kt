/*
 * Reads and writes EPassType as a JSON string equal to the constant's value property, for JSON
 * only. On input the element is read as a string and matched against every constant. On output the
 * constant's value is wrapped as a JSON string element. ParsingUnknown stands for unmatched input
 * and cannot be serialized.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EPassType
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

object PassTypeSerializer : KSerializer<EPassType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EPassType", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): EPassType {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Pulls the whole current element from the tree, which lets the decoder's Json instance
        // decode it with String.serializer.
        val jsonElement = jsonDecoder.decodeJsonElement() ?: throw SerializationException("Can't decode the source because this is not a json element")
        val value = jsonDecoder.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement,
        )
        return EPassType.values().firstOrNull { it.value == value } ?: EPassType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EPassType) {
        // Fails at once with a client-side error rather than sending ParsingUnknown's own value.
        if (obj == EPassType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        } else {
            val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
            val jsonElement = jsonEncoder.json.encodeToJsonElement(
                serializer = String.serializer(),
                value = obj.value,
            )
            // Emits the built element in place of the field, and nothing else is written for this
            // value.
            jsonEncoder.encodeJsonElement(jsonElement)
        }
    }
}
