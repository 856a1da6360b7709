/*
 * Serializes EDisasterCaseContractStatus as the JSON string found in each constant's value, and
 * reads it back the same way, using the Json format only. serialize blocks ParsingUnknown and then
 * writes obj.value. deserialize takes one JSON element, decodes it as a string and searches the
 * constants for that value. A value with no match yields ParsingUnknown, so unexpected input does
 * not throw. That same constant cannot be serialized again.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseContractStatus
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

object DisasterCaseContractStatusSerializer : KSerializer<EDisasterCaseContractStatus> {

    override fun serialize(encoder: Encoder, obj: EDisasterCaseContractStatus) {

        // This guard precedes the JSON cast, so the ParsingUnknown error comes first for every
        // encoder.
        if (obj == EDisasterCaseContractStatus.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val asJsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonEncoder.encodeJsonElement(asJsonElement)
    }

    override fun deserialize(decoder: Decoder): EDisasterCaseContractStatus {
        // Only a JsonDecoder can supply the JsonElement read on the next line; any other decoder
        // gets SerializationException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val asJsonElement = jsonDecoder.decodeJsonElement()

        val deserializeValue = jsonDecoder.json.decodeFromJsonElement(String.serializer(), asJsonElement)
        // The scan goes in declaration order, and the first equal value is returned. If nothing
        // matches, the result is ParsingUnknown.
        return EDisasterCaseContractStatus.values().firstOrNull { it.value == deserializeValue } ?: EDisasterCaseContractStatus.ParsingUnknown
    }

    /**
     * The primitive STRING descriptor agrees with the single JSON string written and read here.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EDisasterCaseContractStatus", PrimitiveKind.STRING)
}
