/*
 * Gives EDisasterCaseIDA a JSON string form taken from each constant's value field, for the JSON
 * format only. deserialize takes the current element, reads it through String.serializer and picks
 * the matching constant. serialize turns the constant's value into a JSON string element and emits
 * it. ParsingUnknown is the catch-all for unrecognised input, and serialize never writes it out.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseIDA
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

object DisasterCaseIDASerializer : KSerializer<EDisasterCaseIDA> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EDisasterCaseIDA", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): EDisasterCaseIDA {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement() ?: throw SerializationException("Can't decode the source because this is not a json element")
        // Reading the element with String.serializer makes a JSON object or array fail here with a
        // serialization error, so such input never reaches the lookup.
        val value = jsonDecoder.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement,
        )
        return EDisasterCaseIDA.values().firstOrNull { it.value == value } ?: EDisasterCaseIDA.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EDisasterCaseIDA) {
        // Throwing here stops a placeholder produced by deserialize from being sent as if it were
        // a real value.
        if (obj == EDisasterCaseIDA.ParsingUnknown) {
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
