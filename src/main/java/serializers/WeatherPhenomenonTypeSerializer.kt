/*
 * Serializes EWeatherPhenomenonType as the string in its value property and deserializes by
 * looking that string up among the entries. Both directions require the JSON-specific decoder or
 * encoder and throw SerializationException otherwise. Unknown strings decode to ParsingUnknown, a
 * placeholder that serialize refuses with ClientTransportException, so a round trip succeeds only
 * for recognized values.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EWeatherPhenomenonType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object WeatherPhenomenonTypeSerializer : KSerializer<EWeatherPhenomenonType> {
    override val descriptor = PrimitiveSerialDescriptor("EWeatherPhenomenonType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EWeatherPhenomenonType {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Reads the whole element first so it can be decoded as a String through the same Json
        // instance.
        val element = jsonInput.decodeJsonElement()

        return jsonInput.json.decodeFromJsonElement(String.serializer(), element).let { text ->
            EWeatherPhenomenonType.entries.firstOrNull { it.value == text }
        } ?: EWeatherPhenomenonType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EWeatherPhenomenonType) {
        if (obj == EWeatherPhenomenonType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = (encoder as? JsonEncoder) ?: throw SerializationException("Can't encode the source because this is not in json format")
        // Builds a JSON string primitive from value and writes it through the encoder.
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOutput.encodeJsonElement(element)
    }

}
