/*
 * Converts ECarUsage to and from a JSON string, using the value property of the constants as the
 * wire text. Decoding accepts any string and maps a string with no match to ParsingUnknown.
 * Encoding throws for ParsingUnknown and otherwise writes the value unchanged. Both directions
 * require the Json format's own decoder and encoder.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ECarUsage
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

internal object ECarUsageSerializer : KSerializer<ECarUsage> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ECarUsage", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ECarUsage {
        // A decoder from any other format is not a JsonDecoder and stops here with
        // SerializationException.
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        val string = jsonInput.json.decodeFromJsonElement(String.serializer(), element)

        return ECarUsage.values().firstOrNull { it.value == string } ?: ECarUsage.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ECarUsage) {


        if(value == ECarUsage.ParsingUnknown){
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        // The value text is wrapped as a JSON string element and written as is, which inverts the
        // lookup in deserialize.
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(element)
    }
}
