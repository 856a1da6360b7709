/*
 * Reads and writes ECancellationType as a bare JSON string through each constant's value property,
 * and works only with the kotlinx Json format. deserialize decodes the current element to a String
 * and looks it up among all constants, falling back to ParsingUnknown, so an unrecognised string
 * decodes without an error. serialize does the reverse for every other constant and refuses
 * ParsingUnknown.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ECancellationType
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

internal object ECancellationTypeSerializer : KSerializer<ECancellationType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ECancellationType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ECancellationType {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        val string = jsonInput.json.decodeFromJsonElement(String.serializer(), element)

        // The comparison is exact and case-sensitive, so "ABC" never matches a constant whose
        // value is "abc". It returns ParsingUnknown instead of throwing.
        return ECancellationType.values().firstOrNull { it.value == string } ?: ECancellationType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ECancellationType) {


        // This check runs before the encoder type is tested, so ParsingUnknown is rejected with
        // this exception even when the encoder is not JSON.
        if(value == ECancellationType.ParsingUnknown){
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(element)
    }
}
