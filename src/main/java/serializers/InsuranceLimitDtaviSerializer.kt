/*
 * Converts EInsuranceLimitDTAVI values to and from a plain JSON string using each entry's value
 * property, and rejects any non-JSON decoder or encoder with a SerializationException. Decoding is
 * lenient: text with no matching entry becomes ParsingUnknown. Encoding throws a
 * ClientTransportException for that same value, so the placeholder is never written out.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EInsuranceLimitDTAVI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object InsuranceLimitDtaviSerializer : KSerializer<EInsuranceLimitDTAVI> {
    override val descriptor = PrimitiveSerialDescriptor("EInsuranceLimitDTAVI", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EInsuranceLimitDTAVI {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        // Looks up the entry whose value equals the decoded string. firstOrNull returns the
        // earliest entry in declaration order if several match, and a null result falls through to
        // the elvis fallback.
        return jsonInput.json.decodeFromJsonElement(String.serializer(), element).let { text ->
            EInsuranceLimitDTAVI.entries.firstOrNull { it.value == text }
        } ?: EInsuranceLimitDTAVI.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EInsuranceLimitDTAVI) {
        if (obj == EInsuranceLimitDTAVI.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = (encoder as? JsonEncoder) ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOutput.encodeJsonElement(element)
    }

}
