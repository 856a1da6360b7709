/*
 * Maps EOptionsChoicesKeysMrh to and from the JSON string stored in each constant's value, and
 * needs the Json format for both directions. Encoding first refuses ParsingUnknown, then writes
 * obj.value. Decoding reads a JSON element as a string and finds the constant carrying that value.
 * Input matching no constant quietly becomes ParsingUnknown, and serialize rejects that constant,
 * so a decoded fallback cannot go back out as it is.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EOptionsChoicesKeysMrh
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

object OptionsChoicesKeysMrhSerializer : KSerializer<EOptionsChoicesKeysMrh> {

    override fun serialize(encoder: Encoder, obj: EOptionsChoicesKeysMrh) {

        // Tested before the encoder cast, so ParsingUnknown gets this exception even from a
        // non-JSON encoder.
        if (obj == EOptionsChoicesKeysMrh.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val asJsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonEncoder.encodeJsonElement(asJsonElement)
    }

    override fun deserialize(decoder: Decoder): EOptionsChoicesKeysMrh {
        // Any decoder other than a JsonDecoder is rejected, because the value is read as a
        // JsonElement.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val asJsonElement = jsonDecoder.decodeJsonElement()

        val deserializeValue = jsonDecoder.json.decodeFromJsonElement(String.serializer(), asJsonElement)
        // The first constant in declaration order with an equal value wins. An unknown string
        // falls through to ParsingUnknown.
        return EOptionsChoicesKeysMrh.values().firstOrNull { it.value == deserializeValue } ?: EOptionsChoicesKeysMrh.ParsingUnknown
    }

    /**
     * STRING matches the single JSON string produced and consumed by this serializer.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EOptionsChoicesKeysMrh", PrimitiveKind.STRING)
}
