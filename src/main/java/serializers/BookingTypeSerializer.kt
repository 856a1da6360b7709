/*
 * Serializes EBookingType as a bare JSON string taken from the constant's value property and
 * parses it back the same way. Parsing scans the constants in declaration order and takes the
 * first exact match; text that matches none becomes ParsingUnknown. Serializing throws on
 * ParsingUnknown, so this serializer can produce that marker when reading but never writes it.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EBookingType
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

object BookingTypeSerializer : KSerializer<EBookingType> {

    /**
     * A STRING primitive descriptor, matching the single string that serialize emits and
     * deserialize expects.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EBookingType", PrimitiveKind.STRING)

    /**
     * If two constants shared one value, find would return the earlier one, so the later could not
     * be decoded.
     */
    override fun deserialize(decoder: Decoder): EBookingType {
        // Get the json decoder
        val jdec: JsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Get the json element
        val element: JsonElement =
            jdec.decodeJsonElement()

        // Parse the source
        val parsedValue: String = jdec.json.decodeFromJsonElement(String.serializer(), element)

        // Return the related enum value
        return EBookingType.values().find { it.value == parsedValue } ?: EBookingType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EBookingType) {
        // Check if it's not an error value
        if (obj == EBookingType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // Get the json encoder
        val jenc: JsonEncoder =
            encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        // Building a JsonElement first and handing it to encodeJsonElement writes the text as a
        // JSON string primitive.
        val element = jenc.json.encodeToJsonElement(String.serializer(), obj.value)
        jenc.encodeJsonElement(element)
    }

}
