/*
 * Reads and writes EInsuranceProvider as a JSON string, matching on each entry's value property,
 * and throws SerializationException for any decoder or encoder that isn't JSON. An unmatched
 * incoming string maps to ParsingUnknown instead of failing, and serialize throws before encoding
 * if it is handed ParsingUnknown.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EInsuranceProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object InsuranceProviderSerializer : KSerializer<EInsuranceProvider> {
    override val descriptor = PrimitiveSerialDescriptor("EInsuranceProvider", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EInsuranceProvider {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        // For example, a provider string that the server sends but this enum lacks decodes as
        // ParsingUnknown.
        return jsonInput.json.decodeFromJsonElement(String.serializer(), element).let { text ->
            EInsuranceProvider.entries.firstOrNull { it.value == text }
        } ?: EInsuranceProvider.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EInsuranceProvider) {
        // This check runs before the encoder cast, so this error wins even when the encoder isn't
        // a JSON encoder.
        if (obj == EInsuranceProvider.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = (encoder as? JsonEncoder) ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOutput.encodeJsonElement(element)
    }

}
