/*
 * Translates ESurveillanceType to a JSON string drawn from its value property and back again, and
 * only inside kotlinx Json. The decode path reads a JsonElement, turns it into a String, and
 * searches the constants for an equal value, returning ParsingUnknown when none is found. The
 * encode path first forbids ParsingUnknown and then writes the value string.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ESurveillanceType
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

object SurveillanceTypeSerializer : KSerializer<ESurveillanceType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ESurveillanceType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ESurveillanceType {
        // Non-Json decoders stop here, since the rest relies on JsonDecoder's element access.
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonInput.decodeJsonElement()
        val data = jsonInput.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement
        )
        // Suppose the decoded text is one that no constant holds. The scan finds nothing, and
        // ParsingUnknown is returned.
        return ESurveillanceType.values().firstOrNull { it.value == data } ?: ESurveillanceType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ESurveillanceType) {
        if (value == ESurveillanceType.ParsingUnknown)
            // Without this guard the sentinel's own value would be written. Instead, sending it
            // aborts serialization of the enclosing object.
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Cast to JsonEncoder
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        // The string passes through the Json instance to become a JsonElement, which the next line
        // emits.
        val content = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(content)
    }
}
