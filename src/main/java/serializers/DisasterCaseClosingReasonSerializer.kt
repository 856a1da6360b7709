/*
 * Turns EDisasterCaseClosingReason into its value string in JSON and back, and requires the Json
 * encoder and decoder. Writing rejects ParsingUnknown and then encodes obj.value as a JSON string.
 * Reading decodes one element as a string and picks the constant whose value equals it. Strings
 * with no matching constant map to ParsingUnknown rather than throwing. This keeps reading
 * tolerant of unknown input, while writing stays limited to constants that have a real value.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseClosingReason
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

object DisasterCaseClosingReasonSerializer : KSerializer<EDisasterCaseClosingReason> {

    override fun serialize(encoder: Encoder, obj: EDisasterCaseClosingReason) {

        // Because this test comes first, ParsingUnknown throws
        // ClientTransportException.OtherError, not SerializationException, whatever the encoder
        // is.
        if (obj == EDisasterCaseClosingReason.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val asJsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonEncoder.encodeJsonElement(asJsonElement)
    }

    override fun deserialize(decoder: Decoder): EDisasterCaseClosingReason {
        // Non-JSON decoders are rejected, because the value is read through the JsonElement tree.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val asJsonElement = jsonDecoder.decodeJsonElement()

        val deserializeValue = jsonDecoder.json.decodeFromJsonElement(String.serializer(), asJsonElement)
        // If two constants shared a value, the one declared first would be returned. No match
        // gives ParsingUnknown.
        return EDisasterCaseClosingReason.values().firstOrNull { it.value == deserializeValue } ?: EDisasterCaseClosingReason.ParsingUnknown
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EDisasterCaseClosingReason", PrimitiveKind.STRING)
}
