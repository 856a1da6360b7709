/*
 * Maps EBeneficiaryType to a JSON string and back through each constant's value text, so the wire
 * form is that text rather than the constant's name. Only Json encoders and decoders are accepted,
 * and other formats get a SerializationException. Decoding never fails on an unrecognised string
 * because it substitutes ParsingUnknown, while encoding treats ParsingUnknown as an error.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EBeneficiaryType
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

object BeneficiaryTypeSerializer : KSerializer<EBeneficiaryType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EBeneficiaryType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EBeneficiaryType {
        // The JsonDecoder cast is needed because decodeJsonElement, which reads the whole current
        // element, exists only there.
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonInput.decodeJsonElement()
        val data = jsonInput.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement
        )
        // Each call scans every constant in declaration order. A string that none of them holds
        // falls back to ParsingUnknown.
        return EBeneficiaryType.values().firstOrNull { it.value == data } ?: EBeneficiaryType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EBeneficiaryType) {
        if (value == EBeneficiaryType.ParsingUnknown)
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Cast to JsonEncoder
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val content = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(content)
    }
}
