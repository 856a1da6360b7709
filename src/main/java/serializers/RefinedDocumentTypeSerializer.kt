/*
 * Gives ERefinedDocumentType a JSON string form taken from each constant's value, reading
 * unrecognised strings as ParsingUnknown and refusing to send ParsingUnknown.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ERefinedDocumentType
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object RefinedDocumentTypeSerializer : KSerializer<ERefinedDocumentType> {
    override fun deserialize(decoder: Decoder): ERefinedDocumentType {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Decoding through the element and jsonDecoder.json keeps the caller's Json configuration,
        // and an object or array here fails when converted to String.
        val jsonCodec: JsonElement = jsonDecoder.decodeJsonElement()

        // A string equal to some constant's value returns that constant, while one equal to none
        // under case-sensitive comparison returns ParsingUnknown.
        return (jsonDecoder.json.decodeFromJsonElement<String>(jsonCodec)).let { input ->
            ERefinedDocumentType.values().find { it.value == input }
        } ?: ERefinedDocumentType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ERefinedDocumentType) {
        // The guard comes first, so even a non-JSON encoder gets
        // ClientTransportException.OtherError for ParsingUnknown rather than
        // SerializationException.
        if (value == ERefinedDocumentType.ParsingUnknown)
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(value.value))
    }

    /**
     * The STRING kind matches the single string that serialize writes.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ERefinedDocumentType", PrimitiveKind.STRING)
}
