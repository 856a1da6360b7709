/*
 * Handles EMellaLiaType in JSON as a single string equal to the value of a constant. Decoding
 * scans all constants for an exact match and returns ParsingUnknown when none is found. As a
 * result, new or unexpected strings still decode. Encoding refuses ParsingUnknown and writes any
 * other constant's value. Non-JSON decoders and encoders are rejected with SerializationException.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EMellaLiaType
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

internal object EMellaLiaTypeSerializer : KSerializer<EMellaLiaType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EMellaLiaType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EMellaLiaType {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        val string = jsonInput.json.decodeFromJsonElement(String.serializer(), element)

        // For example, an input of "" resolves to a constant only if that constant's value is the
        // empty string. Otherwise it resolves to ParsingUnknown.
        return EMellaLiaType.values().firstOrNull { it.value == string } ?: EMellaLiaType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EMellaLiaType) {


        // This guard comes first, so ParsingUnknown fails with ClientTransportException.OtherError
        // and not with SerializationException, whatever encoder is passed.
        if(value == EMellaLiaType.ParsingUnknown){
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(element)
    }
}
