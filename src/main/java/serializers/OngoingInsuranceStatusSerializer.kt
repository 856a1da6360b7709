/*
 * Reads and writes EOngoingInsuranceStatus as the JSON string in each constant's value, and
 * accepts only the Json format. Writing rejects ParsingUnknown and then encodes obj.value as a
 * string element. Reading decodes one element as a string and matches it against every constant's
 * value. No match gives ParsingUnknown instead of an exception, and writing that constant throws,
 * so a fallback decoded from input cannot be re-sent unchanged.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EOngoingInsuranceStatus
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

object OngoingInsuranceStatusSerializer : KSerializer<EOngoingInsuranceStatus> {

    override fun serialize(encoder: Encoder, obj: EOngoingInsuranceStatus) {

        // This check sits ahead of the encoder cast, so ParsingUnknown always fails with
        // ClientTransportException.OtherError, whatever the format.
        if (obj == EOngoingInsuranceStatus.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val asJsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonEncoder.encodeJsonElement(asJsonElement)
    }

    override fun deserialize(decoder: Decoder): EOngoingInsuranceStatus {
        // Decoders outside the Json format fail here, because the lookup works on a JsonElement.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val asJsonElement = jsonDecoder.decodeJsonElement()

        val deserializeValue = jsonDecoder.json.decodeFromJsonElement(String.serializer(), asJsonElement)
        // The first equal value in declaration order wins. Any string with no match resolves to
        // ParsingUnknown.
        return EOngoingInsuranceStatus.values().firstOrNull { it.value == deserializeValue } ?: EOngoingInsuranceStatus.ParsingUnknown
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EOngoingInsuranceStatus", PrimitiveKind.STRING)
}
