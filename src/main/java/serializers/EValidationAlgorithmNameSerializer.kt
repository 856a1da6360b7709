/*
 * Carries EValidationAlgorithmName over JSON as a plain string drawn from each constant's value
 * property. The descriptor declares a STRING primitive. deserialize turns the incoming element
 * into text and selects the matching constant, or ParsingUnknown if no constant's value is equal.
 * serialize throws for ParsingUnknown and writes the value string for every other constant. A
 * decoder or encoder that is not Json-specific causes SerializationException.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EValidationAlgorithmName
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

internal object EValidationAlgorithmNameSerializer : KSerializer<EValidationAlgorithmName> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EValidationAlgorithmName", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EValidationAlgorithmName {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        val string = jsonInput.json.decodeFromJsonElement(String.serializer(), element)

        // values() returns the constants in declaration order, and the first one with an equal
        // value wins. No match means ParsingUnknown, so decoding never throws at this step.
        return EValidationAlgorithmName.values().firstOrNull { it.value == string } ?: EValidationAlgorithmName.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EValidationAlgorithmName) {


        if(value == EValidationAlgorithmName.ParsingUnknown){
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        // The value string goes through the Json instance attached to the encoder, which produces
        // a string element that is then written in one call.
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(element)
    }
}
