/*
 * Converts EVariabilityCode to and from JSON strings using each constant's value property as the
 * text. deserialize tolerates unknown strings by returning ParsingUnknown. serialize treats that
 * same constant as an error and writes the value for every other constant. Both directions work
 * only with kotlinx Json, because they cast the decoder or encoder to its Json variant.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EVariabilityCode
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

internal object EVariabilityCodeSerializer : KSerializer<EVariabilityCode> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EVariabilityCode", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EVariabilityCode {
        // A decoder from a non-JSON format fails this cast, and deserialize throws
        // SerializationException before reading anything.
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        val string = jsonInput.json.decodeFromJsonElement(String.serializer(), element)

        // The match is exact, so surrounding spaces or a different letter case in the input lead
        // to ParsingUnknown.
        return EVariabilityCode.values().firstOrNull { it.value == string } ?: EVariabilityCode.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EVariabilityCode) {


        // Because unmatched input decodes to ParsingUnknown, a model that was read with an unknown
        // value cannot be re-encoded unless this field is changed first.
        if(value == EVariabilityCode.ParsingUnknown){
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(element)
    }
}
