/*
 * Converts ESignatureStatus between an enum entry and a bare JSON string, only in kotlinx JSON. On
 * input, the entry whose value equals the string is chosen, or ParsingUnknown when none does. On
 * output, the entry's value is written, and ParsingUnknown is refused.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ESignatureStatus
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

object SignatureStatusSerializer : KSerializer<ESignatureStatus> {
    override fun deserialize(decoder: Decoder): ESignatureStatus {
        // A non-JSON decoder is rejected with SerializationException, since the element-based read
        // below needs JsonDecoder.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val json = jsonDecoder.decodeJsonElement()
        val jsonSerializer = jsonDecoder.json
        val value = jsonSerializer.decodeFromJsonElement(String.serializer(), json)
        // The lookup is a linear scan in declaration order; for example, a string matching no
        // entry returns ParsingUnknown.
        return ESignatureStatus.values().find { it.value == value }
            ?: ESignatureStatus.ParsingUnknown
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ESignatureStatus", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: ESignatureStatus) {
        // Because ParsingUnknown marks unmatched input, re-sending a decoded status that holds it
        // throws here, before the JSON cast.
        if(value == ESignatureStatus.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        // encodeToJsonElement turns value.value into a JSON string, which encodeJsonElement then
        // writes in place of the whole value.
        val jsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), value.value)
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
