/*
 * Converts EDisasterCaseResponsability to and from a plain JSON string through each entry's value
 * property, and works only with the kotlinx Json format. Unrecognized strings decode to
 * ParsingUnknown rather than failing, while encoding rejects ParsingUnknown, so such data cannot
 * be sent back unchanged.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseResponsability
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

object EDisasterCaseResponsabilitySerializer : KSerializer<EDisasterCaseResponsability> {
    override fun deserialize(decoder: Decoder): EDisasterCaseResponsability {
        // Any non-JSON decoder fails here with SerializationException before input is read.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json
        val value = json.decodeFromJsonElement<String>(jsonElement)
        // Entries are tried in declaration order and the first whose value equals the string wins;
        // a string matching none gives ParsingUnknown.
        return (EDisasterCaseResponsability.values().firstOrNull{ it.value == value }) ?: EDisasterCaseResponsability.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EDisasterCaseResponsability) {
        // Runs before the encoder check, so ParsingUnknown throws
        // ClientTransportException.OtherError even for a non-JSON encoder.
        if(value == EDisasterCaseResponsability.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val json = jsonEncoder.json
        val str = value.value
        val jsonElement:JsonElement = json.encodeToJsonElement(str)
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    /**
     * A STRING primitive kind, matching the bare string written by serialize.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDisasterCaseResponsability", PrimitiveKind.STRING)
}
