/*
 * Converts EPointType between enum entries and the JSON string stored in each entry's value,
 * accepting only kotlinx Json encoders and decoders. The mapping is tolerant in one direction
 * only: deserialize returns ParsingUnknown for any unmatched string, and serialize throws for that
 * same entry.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EPointType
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

object EPointTypeSerializer : KSerializer<EPointType> {
    override fun deserialize(decoder: Decoder): EPointType {
        // Formats other than JSON cannot use this serializer and fail here.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json
        val value = json.decodeFromJsonElement<String>(jsonElement)
        // The first declared entry whose value equals the decoded string is returned, else
        // ParsingUnknown.
        return (EPointType.values().firstOrNull{ it.value == value }) ?: EPointType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EPointType) {
        // Guards against writing the fallback entry that deserialize produces for unknown strings.
        if(value == EPointType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val json = jsonEncoder.json
        val str = value.value
        val jsonElement:JsonElement = json.encodeToJsonElement(str)
        // The string is written as a JSON primitive taken from value, not from the entry name.
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EPointType", PrimitiveKind.STRING)
}
