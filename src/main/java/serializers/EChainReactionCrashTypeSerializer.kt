/*
 * Reads and writes EChainReactionCrashType as a bare JSON string, and only through the kotlinx
 * JSON encoder and decoder. Decoding compares the string with each constant's value, so a string
 * that matches none still decodes. Encoding rejects the ParsingUnknown fallback.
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
import fr.melrovik.melrovikApi.frontOffice.models.EChainReactionCrashType
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * The wire form of EChainReactionCrashType is the string in `value`; unknown strings decode to ParsingUnknown.
 */
object EChainReactionCrashTypeSerializer : KSerializer<EChainReactionCrashType> {
    /**
     * Example: the input "foo" matches no constant's value, so find gives null and ParsingUnknown
     * is returned.
     */
    override fun deserialize(decoder: Decoder): EChainReactionCrashType {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // A JSON object or array here cannot be read as a String and throws, rather than decoding
        // to ParsingUnknown.
        val jsonCodec : kotlinx.serialization.json.JsonElement = jsonDecoder.decodeJsonElement()
        return (jsonDecoder.json.decodeFromJsonElement<String>(jsonCodec)).let { input ->
            EChainReactionCrashType.values().find { it.value == input }
        } ?: EChainReactionCrashType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EChainReactionCrashType) {
       // ParsingUnknown is the fallback of deserialize, so it is refused before anything is
       // written.
       if (value == EChainReactionCrashType.ParsingUnknown)
           throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Other formats, such as CBOR or protobuf, get a SerializationException.
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        // Writes the constant's value string, the same string that deserialize compares against.
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(value.value))
    }

    /**
     * A STRING primitive descriptor, so it matches the plain string that serialize writes.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EChainReactionCrashType", PrimitiveKind.STRING)
}
