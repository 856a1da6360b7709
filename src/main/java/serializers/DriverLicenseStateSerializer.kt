/*
 * Turns EDriverLicenseState into the JSON string stored in its value field and back, mapping any
 * string without a matching constant to ParsingUnknown and throwing if ParsingUnknown is encoded.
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
import fr.melrovik.melrovikApi.frontOffice.models.EDriverLicenseState
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object DriverLicenseStateSerializer : KSerializer<EDriverLicenseState> {
    override fun deserialize(decoder: Decoder): EDriverLicenseState {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonCodec : kotlinx.serialization.json.JsonElement = jsonDecoder.decodeJsonElement()
        // A quoted string is required here. Once it is decoded, the first constant whose value
        // equals it exactly is returned, and for an unknown string the elvis falls back to
        // ParsingUnknown.
        return (jsonDecoder.json.decodeFromJsonElement<String>(jsonCodec)).let { input ->
            EDriverLicenseState.values().find { it.value == input }
        } ?: EDriverLicenseState.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EDriverLicenseState) {
       if (value == EDriverLicenseState.ParsingUnknown)
           throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        // The value field is written as the same text that deserialize compares against.
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(value.value))
    }

    /**
     * The STRING primitive kind tells the format that this type is a single string, and the getter
     * builds a fresh descriptor on each access.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDriverLicenseState", PrimitiveKind.STRING)
}
