/*
 * Serializes EDriverLicenseRevocationReason as a JSON string holding its value field, and parses
 * such strings back by exact match, with ParsingUnknown standing for anything unrecognised.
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
import fr.melrovik.melrovikApi.frontOffice.models.EDriverLicenseRevocationReason
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Stateless singleton whose two directions work only with the Json format, throwing
 * SerializationException for any other encoder or decoder.
 */
object DriverLicenseRevocationReasonSerializer : KSerializer<EDriverLicenseRevocationReason> {
    override fun deserialize(decoder: Decoder): EDriverLicenseRevocationReason {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonCodec : kotlinx.serialization.json.JsonElement = jsonDecoder.decodeJsonElement()
        // Matching is plain string equality, so "Expired" and "expired" are different inputs. An
        // unmatched string falls back to ParsingUnknown instead of failing the whole decode.
        return (jsonDecoder.json.decodeFromJsonElement<String>(jsonCodec)).let { input ->
            EDriverLicenseRevocationReason.values().find { it.value == input }
        } ?: EDriverLicenseRevocationReason.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EDriverLicenseRevocationReason) {
       // ParsingUnknown is what unmatched input turns into, so writing it throws
       // ClientTransportException.OtherError, and this happens before the encoder is inspected.
       if (value == EDriverLicenseRevocationReason.ParsingUnknown)
           throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(value.value))
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDriverLicenseRevocationReason", PrimitiveKind.STRING)
}
