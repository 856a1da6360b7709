/*
 * Encodes EProductType as the string in its value property and decodes such a string back by
 * searching the entries, with the kotlinx Json format required in both directions. An unmatched
 * string yields ParsingUnknown, which serialize then refuses with
 * ClientTransportException.OtherError.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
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

object EProductTypeSerializer : KSerializer<EProductType> {
    override fun deserialize(decoder: Decoder): EProductType {
        // Only a JsonDecoder can be used; other decoders throw SerializationException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json
        // The element must be decodable as String; an object or array fails here.
        val value = json.decodeFromJsonElement<String>(jsonElement)
        // Scans entries in declaration order and returns the first equal value, otherwise
        // ParsingUnknown.
        return (EProductType.values().firstOrNull{ it.value == value }) ?: EProductType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EProductType) {
        // Checked before the encoder type, so this exception wins for every encoder.
        if(value == EProductType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val json = jsonEncoder.json
        val str = value.value
        val jsonElement:JsonElement = json.encodeToJsonElement(str)
        // Writes the string as one JSON primitive element.
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    /**
     * STRING kind, matching the bare string both methods exchange.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EProductType", PrimitiveKind.STRING)
}
