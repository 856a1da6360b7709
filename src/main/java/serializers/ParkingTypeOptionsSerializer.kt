/*
 * Translates EParkingTypeOptions to and from a JSON string built from each constant's value.
 * deserialize goes from decoder to JSON element, then to a Kotlin String, then to the matching
 * constant. serialize goes from constant to value text, then to a JSON string element, then to the
 * encoder. Text that no constant carries maps to ParsingUnknown, and serialize refuses that
 * constant, so a value decoded from unknown text cannot be round-tripped.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions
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

object ParkingTypeOptionsSerializer : KSerializer<EParkingTypeOptions> {
    /**
     * Describes the field as a string primitive under the enum's name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EParkingTypeOptions", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): EParkingTypeOptions {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement() ?: throw SerializationException("Can't decode the source because this is not a json element")
        val value = jsonDecoder.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement,
        )
        // Each call scans the constants until the first exact value match, and no match returns
        // ParsingUnknown rather than throwing.
        return EParkingTypeOptions.values().firstOrNull { it.value == value } ?: EParkingTypeOptions.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EParkingTypeOptions) {
        if (obj == EParkingTypeOptions.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        } else {
            // The encoder must be a JsonEncoder, because the output is built as a JSON element
            // rather than through encodeString.
            val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
            val jsonElement = jsonEncoder.json.encodeToJsonElement(
                serializer = String.serializer(),
                value = obj.value,
            )
            jsonEncoder.encodeJsonElement(jsonElement)
        }
    }
}
