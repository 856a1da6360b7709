/*
 * Converts EDisasterCaseContractType to and from a bare JSON string using each constant's value
 * property, and only with the JSON format. Decoding reads one element as a string and looks up the
 * constant carrying that text, while encoding writes the constant's value back. Unknown strings
 * decode to ParsingUnknown rather than failing, and serialize refuses that constant, so it cannot
 * be sent back to the backend.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseContractType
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

object DisasterCaseContractTypeSerializer : KSerializer<EDisasterCaseContractType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EDisasterCaseContractType", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): EDisasterCaseContractType {
        // Any non-JSON format is rejected here, since decoding goes through the JSON element tree.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement() ?: throw SerializationException("Can't decode the source because this is not a json element")
        val value = jsonDecoder.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement,
        )
        // The first match in declaration order wins, and text that no constant carries falls back
        // to ParsingUnknown instead of throwing.
        return EDisasterCaseContractType.values().firstOrNull { it.value == value } ?: EDisasterCaseContractType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EDisasterCaseContractType) {
        if (obj == EDisasterCaseContractType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        } else {
            val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
            val jsonElement = jsonEncoder.json.encodeToJsonElement(
                serializer = String.serializer(),
                value = obj.value,
            )
            jsonEncoder.encodeJsonElement(jsonElement)
        }
    }
}
