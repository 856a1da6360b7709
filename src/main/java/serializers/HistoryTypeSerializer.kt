/*
 * Turns EHistoryType constants into JSON strings and back, using each constant's value property as
 * the wire text. Reading does not fail on a string it does not recognise, returning ParsingUnknown
 * instead, though a non-JSON decoder or an element the String serializer cannot read still throws.
 * Writing refuses ParsingUnknown and otherwise outputs value as a JSON string element.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EHistoryType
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

object HistoryTypeSerializer : KSerializer<EHistoryType> {

    /**
     * Described as a STRING primitive, since the whole enum is carried by one string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EHistoryType", PrimitiveKind.STRING)

    /**
     * Exact, case-sensitive comparison against each constant's value in declaration order; the
     * first hit wins.
     */
    override fun deserialize(decoder: Decoder): EHistoryType {
        // Get the json decoder
        val jdec: JsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Get the json element
        val element: JsonElement =
            jdec.decodeJsonElement()

        // Parse the source
        val parsedValue: String = jdec.json.decodeFromJsonElement(String.serializer(), element)

        // Return the related enum value
        return EHistoryType.values().find { it.value == parsedValue } ?: EHistoryType.ParsingUnknown
    }

    /**
     * Rejecting ParsingUnknown before the cast means that marker always raises
     * ClientTransportException.OtherError, whatever encoder is passed in.
     */
    override fun serialize(encoder: Encoder, obj: EHistoryType) {
        // Check if it's not an error value
        if (obj == EHistoryType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // Get the json encoder
        val jenc: JsonEncoder =
            encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val element = jenc.json.encodeToJsonElement(String.serializer(), obj.value)
        jenc.encodeJsonElement(element)
    }

}
