/*
 * Handles EMotorbikeUsage as a single JSON string value in kotlinx.serialization and throws
 * SerializationException for any non-JSON encoder or decoder. The decode path reads an element,
 * reads it as text and finds the entry with that value, falling back to ParsingUnknown. The encode
 * path blocks ParsingUnknown, then emits the chosen entry's value.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EMotorbikeUsage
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

object MotorbikeUsageSerializer : KSerializer<EMotorbikeUsage> {
    override fun deserialize(decoder: Decoder): EMotorbikeUsage {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Reading the raw element needs the JsonDecoder cast above, which is why a non-JSON
        // decoder is rejected before this point.
        val element = jsonDecoder.decodeJsonElement()
        val value = jsonDecoder.json.decodeFromJsonElement<String>(element)
        return EMotorbikeUsage.values().firstOrNull { it.value == value }
            ?: EMotorbikeUsage.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EMotorbikeUsage) {
        // The ParsingUnknown guard comes before the JSON cast, so it raises
        // ClientTransportException, not SerializationException, whatever encoder is passed.
        if (value == EMotorbikeUsage.ParsingUnknown) {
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
        get() = PrimitiveSerialDescriptor("EMotorbikeUsage", PrimitiveKind.STRING)
}
