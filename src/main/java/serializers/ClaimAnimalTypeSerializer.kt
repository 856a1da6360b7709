/*
 * Maps EClaimAnimalType to and from its JSON string form by each entry's value property, and works
 * only with a JSON decoder or encoder. Reading never fails on an unrecognized string because it
 * falls back to ParsingUnknown, while writing refuses that placeholder.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EClaimAnimalType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object ClaimAnimalTypeSerializer : KSerializer<EClaimAnimalType> {
    override val descriptor = PrimitiveSerialDescriptor("EClaimAnimalType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EClaimAnimalType {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        // Matches the decoded text against each entry's value, and firstOrNull keeps the first
        // entry in declaration order if two share a value. A string that no entry carries yields
        // ParsingUnknown rather than an exception.
        return jsonInput.json.decodeFromJsonElement(String.serializer(), element).let { text ->
            EClaimAnimalType.entries.firstOrNull { it.value == text }
        } ?: EClaimAnimalType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EClaimAnimalType) {
        // Refuses to encode the fallback, so a value that was decoded as unknown can't be sent
        // back unchanged.
        if (obj == EClaimAnimalType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = (encoder as? JsonEncoder) ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOutput.encodeJsonElement(element)
    }

}
