/*
 * Encodes ETheftType as the plain JSON string stored in each constant's value and decodes such
 * strings back to constants. Decoding takes the first constant, in declaration order, whose value
 * equals the text, with ParsingUnknown as the fallback. Encoding refuses ParsingUnknown, and both
 * directions work only with the JSON-specific encoder or decoder.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ETheftType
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

object TheftTypeSerializer : KSerializer<ETheftType> {

    /**
     * STRING primitive descriptor, consistent with the single JSON string both methods handle.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ETheftType", PrimitiveKind.STRING)

    /**
     * A non-JSON decoder, or an element the String serializer cannot read, makes this throw rather
     * than return ParsingUnknown.
     */
    override fun deserialize(decoder: Decoder): ETheftType {
        // Get the json decoder
        val jdec: JsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Get the json element
        val element: JsonElement =
            jdec.decodeJsonElement()

        // Parse the source
        val parsedValue: String = jdec.json.decodeFromJsonElement(String.serializer(), element)

        // Return the related enum value
        return ETheftType.values().find { it.value == parsedValue } ?: ETheftType.ParsingUnknown
    }

    /**
     * The ParsingUnknown guard precedes the encoder cast, so that constant fails the same way
     * whatever the format.
     */
    override fun serialize(encoder: Encoder, obj: ETheftType) {
        // Check if it's not an error value
        if (obj == ETheftType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // Get the json encoder
        val jenc: JsonEncoder =
            encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val element = jenc.json.encodeToJsonElement(String.serializer(), obj.value)
        jenc.encodeJsonElement(element)
    }

}
