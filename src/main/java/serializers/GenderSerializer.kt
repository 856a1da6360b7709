/*
 * Serializes EGender as a plain JSON string taken from its value property, and decodes it by
 * looking that string up among the constants. Only kotlinx Json encoders and decoders are handled.
 * Unmatched input becomes ParsingUnknown, which serialize then rejects, so reading and writing are
 * not symmetric for unknown text.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EGender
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

object GenderSerializer : KSerializer<EGender> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EGender", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EGender {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonInput.decodeJsonElement()
        val data = jsonInput.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement
        )
        // Matching uses exact, case-sensitive String equality. If the decoded text equals no
        // constant's value, for example because it differs only in letter case, the result is
        // ParsingUnknown.
        return EGender.values().firstOrNull { it.value == data } ?: EGender.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EGender) {
        if (value == EGender.ParsingUnknown)
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Cast to JsonEncoder
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        // Encoding through the Json instance first produces a JsonElement for the string, and
        // encodeJsonElement then writes that element in place.
        val content = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(content)
    }
}
