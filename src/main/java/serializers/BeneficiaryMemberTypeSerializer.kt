/*
 * Converts EBeneficiaryMemberType to and from a bare JSON string taken from each constant's value
 * property, and works only with the kotlinx Json format. Decoding reads the current element as a
 * String and returns the first constant whose value equals it. Any text with no match becomes
 * ParsingUnknown. Encoding rejects ParsingUnknown and otherwise writes the value string as a JSON
 * element.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EBeneficiaryMemberType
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

object BeneficiaryMemberTypeSerializer : KSerializer<EBeneficiaryMemberType> {
    /**
     * The STRING primitive kind tells the format that this field is plain text, which matches what
     * serialize writes.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EBeneficiaryMemberType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EBeneficiaryMemberType {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonInput.decodeJsonElement()
        val data = jsonInput.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement
        )
        // Unmatched text yields ParsingUnknown instead of an exception. If two constants share a
        // value, the one declared first wins.
        return EBeneficiaryMemberType.values().firstOrNull { it.value == data } ?: EBeneficiaryMemberType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EBeneficiaryMemberType) {
        // This check runs before the encoder cast, so ParsingUnknown fails even with a non-JSON
        // encoder. A value decoded as unknown therefore cannot be sent back unchanged.
        if (value == EBeneficiaryMemberType.ParsingUnknown)
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Cast to JsonEncoder
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val content = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(content)
    }
}
