/*
 * Maps EDisasterCaseStatus to a JSON string via each entry's value and back, for kotlinx Json
 * only. Unmatched strings decode to ParsingUnknown, and encoding that entry throws
 * ClientTransportException.OtherError, so it can be received but not sent through this serializer.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object EDisasterCaseStatusSerializer : KSerializer<EDisasterCaseStatus> {
    override fun deserialize(decoder: Decoder): EDisasterCaseStatus {
        // Fails fast with SerializationException when the decoder is not a JsonDecoder.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json
        val value = json.decodeFromJsonElement<String>(jsonElement)
        // Linear scan over values(), which allocates a fresh array on each call; the first entry
        // with an equal value is returned.
        return (EDisasterCaseStatus.values().firstOrNull{ it.value == value }) ?: EDisasterCaseStatus.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EDisasterCaseStatus) {
        if(value == EDisasterCaseStatus.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Reached only for real entries, since ParsingUnknown has already thrown above.
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val json = jsonEncoder.json
        val str = value.value
        // Encoding through the encoder's own Json keeps its configuration for the string element.
        val jsonElement:JsonElement = json.encodeToJsonElement(str)
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDisasterCaseStatus", PrimitiveKind.STRING)
}
