/*
 * Reads and writes EDisasterCaseNature as a single JSON string whose text is the constant's value,
 * and requires a JSON decoder or encoder. Input goes from element to string, then through a search
 * over values(). Output goes from value to string element, then to the encoder. Unmatched text
 * becomes ParsingUnknown, which serialize rejects with a ClientTransportException.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseNature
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

object DisasterCaseNatureSerializer : KSerializer<EDisasterCaseNature> {
    /**
     * The string primitive kind makes the declared shape match the single string that both methods
     * read and write.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EDisasterCaseNature", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): EDisasterCaseNature {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement() ?: throw SerializationException("Can't decode the source because this is not a json element")
        val value = jsonDecoder.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement,
        )
        // Each call builds a fresh values() array and scans it linearly. When the input is a
        // string that no constant carries, the scan finds nothing and ParsingUnknown is returned.
        return EDisasterCaseNature.values().firstOrNull { it.value == value } ?: EDisasterCaseNature.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EDisasterCaseNature) {
        if (obj == EDisasterCaseNature.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        } else {
            val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
            val jsonElement = jsonEncoder.json.encodeToJsonElement(
                serializer = String.serializer(),
                value = obj.value,
            )
            jsonEncoder.encodeJsonElement(jsonElement)
        }
    }
}
