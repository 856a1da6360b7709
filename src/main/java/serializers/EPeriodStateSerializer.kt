/*
 * Reads EPeriodState from a JSON string and writes it back as that string, using the entry's value
 * property as the wire form, with the kotlinx Json format required. Unknown strings become
 * ParsingUnknown on input, while output rejects ParsingUnknown.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EPeriodState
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

object EPeriodStateSerializer : KSerializer<EPeriodState> {
    override fun deserialize(decoder: Decoder): EPeriodState {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Reading the element consumes exactly one JSON value from the input.
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json
        val value = json.decodeFromJsonElement<String>(jsonElement)
        // Example: a string equal to one entry's value returns that entry; any other string
        // returns ParsingUnknown.
        return (EPeriodState.values().firstOrNull{ it.value == value }) ?: EPeriodState.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EPeriodState) {
        // Thrown before the encoder is checked, so this error takes precedence over the non-JSON
        // SerializationException.
        if(value == EPeriodState.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val json = jsonEncoder.json
        val str = value.value
        val jsonElement:JsonElement = json.encodeToJsonElement(str)
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    /**
     * STRING kind, consistent with both methods exchanging a bare string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EPeriodState", PrimitiveKind.STRING)
}
