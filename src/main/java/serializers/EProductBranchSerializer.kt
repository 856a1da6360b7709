/*
 * Turns EProductBranch into the JSON string from its value property and turns such strings back
 * into entries; both directions demand the kotlinx Json format. Strings that match no entry decode
 * to ParsingUnknown, and that entry cannot be encoded.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EProductBranch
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

object EProductBranchSerializer : KSerializer<EProductBranch> {
    override fun deserialize(decoder: Decoder): EProductBranch {
        // Non-JSON decoders are refused with SerializationException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json
        // Decoding through the Json instance applies its settings; an object or array element
        // throws here.
        val value = json.decodeFromJsonElement<String>(jsonElement)
        // Matching uses equality on value, not the entry name, so renaming an entry leaves its
        // wire form unchanged.
        return (EProductBranch.values().firstOrNull{ it.value == value }) ?: EProductBranch.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EProductBranch) {
        // Example: deserializing an unmatched string and then serializing the result ends in
        // ClientTransportException.OtherError.
        if(value == EProductBranch.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val json = jsonEncoder.json
        val str = value.value
        val jsonElement:JsonElement = json.encodeToJsonElement(str)
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    /**
     * Declares the wire shape as a STRING primitive.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EProductBranch", PrimitiveKind.STRING)
}
