/*
 * Reads and writes EBookingProviderService as a single JSON string equal to the constant's value
 * property. Incoming text is checked against the constants in declaration order, and text that
 * matches none becomes ParsingUnknown, so decoding does not fail on unfamiliar strings. Outgoing
 * ParsingUnknown is refused, and anything else is encoded through a JSON string element.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EBookingProviderService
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

object BookingProviderServiceSerializer : KSerializer<EBookingProviderService> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EBookingProviderService", PrimitiveKind.STRING)

    /**
     * Throws when the decoder is not JSON or when the String serializer cannot read the element.
     */
    override fun deserialize(decoder: Decoder): EBookingProviderService {
        // Get the json decoder
        val jdec: JsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Get the json element
        val element: JsonElement =
            jdec.decodeJsonElement()

        // Parse the source
        val parsedValue: String = jdec.json.decodeFromJsonElement(String.serializer(), element)

        // Return the related enum value
        return EBookingProviderService.values().find { it.value == parsedValue } ?: EBookingProviderService.ParsingUnknown
    }

    /**
     * The ParsingUnknown check comes before the encoder cast, so that value raises
     * ClientTransportException.OtherError even for a non-JSON encoder.
     */
    override fun serialize(encoder: Encoder, obj: EBookingProviderService) {
        // Check if it's not an error value
        if (obj == EBookingProviderService.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // Get the json encoder
        val jenc: JsonEncoder =
            encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        // Round trip: a constant with value "x" is written as the string "x", which deserialize
        // maps back to that constant if no earlier constant shares "x".
        val element = jenc.json.encodeToJsonElement(String.serializer(), obj.value)
        jenc.encodeJsonElement(element)
    }

}
