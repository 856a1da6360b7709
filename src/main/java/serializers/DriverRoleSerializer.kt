/*
 * Encodes EDriverRole as its value string in JSON and decodes it by looking that string up among
 * the constants, substituting ParsingUnknown when none matches and forbidding ParsingUnknown on
 * output.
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
import fr.melrovik.melrovikApi.frontOffice.models.EDriverRole
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object DriverRoleSerializer : KSerializer<EDriverRole> {
    override fun deserialize(decoder: Decoder): EDriverRole {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Non-string elements such as objects or arrays fail in the String conversion below, so
        // only a JSON string reaches the lookup.
        val jsonCodec : kotlinx.serialization.json.JsonElement = jsonDecoder.decodeJsonElement()
        // With duplicate values the earlier declared constant wins, because find returns the first
        // match in values() order.
        return (jsonDecoder.json.decodeFromJsonElement<String>(jsonCodec)).let { input ->
            EDriverRole.values().find { it.value == input }
        } ?: EDriverRole.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EDriverRole) {
       // A ParsingUnknown in an outgoing model stops here with
       // ClientTransportException.OtherError, whatever encoder is in use.
       if (value == EDriverRole.ParsingUnknown)
           throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Any encoder other than a Json one throws SerializationException.
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(value.value))
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDriverRole", PrimitiveKind.STRING)
}
