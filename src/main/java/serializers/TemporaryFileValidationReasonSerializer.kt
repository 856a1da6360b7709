/*
 * Handles ETemporaryFileValidationReason as a JSON string equal to one constant's value property,
 * and supports only the Json format through JsonDecoder and JsonEncoder. Decoding takes the
 * current element, reads it as a String, and returns the first constant whose value is equal, or
 * ParsingUnknown when none is. Encoding throws for ParsingUnknown and otherwise writes the value
 * string, so a reason that was decoded as unknown cannot be written back.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ETemporaryFileValidationReason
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

object TemporaryFileValidationReasonSerializer : KSerializer<ETemporaryFileValidationReason> {
    /**
     * Declared as a STRING primitive named after the enum, which matches the single string written
     * and read here.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ETemporaryFileValidationReason", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ETemporaryFileValidationReason {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // The element is read whole before conversion, so the lookup below runs on a String
        // decoded with the active Json configuration.
        val jsonElement = jsonInput.decodeJsonElement()
        val data = jsonInput.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement
        )
        // This is a linear search by value text in declaration order, and failure is absorbed into
        // ParsingUnknown instead of being raised.
        return ETemporaryFileValidationReason.values().firstOrNull { it.value == data } ?: ETemporaryFileValidationReason.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ETemporaryFileValidationReason) {
        if (value == ETemporaryFileValidationReason.ParsingUnknown)
            // Rejecting the sentinel before touching the encoder means no partial output is
            // written for it.
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Cast to JsonEncoder
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val content = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(content)
    }
}
