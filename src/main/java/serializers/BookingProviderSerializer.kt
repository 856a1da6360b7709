/*
 * Maps EBookingProvider constants to and from a plain JSON string carrying each constant's value
 * property. Decoding reads the current element as a String and returns the first constant whose
 * value matches exactly, or ParsingUnknown when none does. Encoding rejects ParsingUnknown, then
 * writes value back as a JSON string. Both directions need the JSON-specific decoder or encoder
 * and throw SerializationException for any other format.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EBookingProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

object BookingProviderSerializer : KSerializer<EBookingProvider> {

    /**
     * Declared as a STRING primitive because the enum travels as one bare string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EBookingProvider", PrimitiveKind.STRING)

    /**
     * Matching is case-sensitive: with a constant whose value is "abc", the input "ABC" matches
     * nothing and yields ParsingUnknown instead of an error.
     */
    override fun deserialize(decoder: Decoder): EBookingProvider {
        // Get the json decoder
        val jdec: JsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Get the json element
        val element: JsonElement =
            jdec.decodeJsonElement()

        // Parse the source
        val parsedValue: String = jdec.json.decodeFromJsonElement(String.serializer(), element)

        // Return the related enum value
        return EBookingProvider.values().find { it.value == parsedValue } ?: EBookingProvider.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EBookingProvider) {
        // Check if it's not an error value
        if (obj == EBookingProvider.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // Get the json encoder
        val jenc: JsonEncoder =
            encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val element = jenc.json.encodeToJsonElement(String.serializer(), obj.value)
        jenc.encodeJsonElement(element)
    }

}
