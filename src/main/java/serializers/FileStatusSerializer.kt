/*
 * Translates EFileStatus to and from a JSON string using kotlinx JSON decoders and encoders only.
 * The incoming string is compared with each entry's value, and ParsingUnknown covers no match.
 * Outgoing entries are written as their value, except ParsingUnknown, which throws
 * ClientTransportException.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EFileStatus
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

object FileStatusSerializer : KSerializer<EFileStatus> {
    override fun deserialize(decoder: Decoder): EFileStatus {
        // A non-JSON decoder gets SerializationException here, because decodeJsonElement exists
        // only on JsonDecoder.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val json = jsonDecoder.decodeJsonElement()
        val jsonSerializer = jsonDecoder.json
        val value = jsonSerializer.decodeFromJsonElement(String.serializer(), json)
        // Lookup is a linear scan in declaration order; a string equal to no entry's value gives
        // ParsingUnknown.
        return EFileStatus.values().find { it.value == value }
            ?: EFileStatus.ParsingUnknown
    }

    /**
     * Kind STRING matches the single JSON string that both methods handle; the getter builds a new
     * descriptor on each access.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EFileStatus", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: EFileStatus) {
        // The fallback is rejected first, so it fails with ClientTransportException whatever the
        // encoder type.
        if(value == EFileStatus.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val jsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), value.value)
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
