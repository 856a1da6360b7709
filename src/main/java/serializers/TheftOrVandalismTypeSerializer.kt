/*
 * Handles ETheftOrVandalismType as a JSON string: each constant is written as its value property
 * and read back by matching that string. Unrecognised text decodes to ParsingUnknown, while an
 * attempt to encode ParsingUnknown throws ClientTransportException.OtherError. Both methods cast
 * to the JSON decoder or encoder first, so other formats end in SerializationException.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ETheftOrVandalismType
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

object TheftOrVandalismTypeSerializer : KSerializer<ETheftOrVandalismType> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ETheftOrVandalismType", PrimitiveKind.STRING)

    /**
     * Unknown strings raise no error here; decoding "zz" when no constant has value "zz" simply
     * returns ParsingUnknown, which callers have to check for themselves.
     */
    override fun deserialize(decoder: Decoder): ETheftOrVandalismType {
        // Get the json decoder
        val jdec: JsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Get the json element
        val element: JsonElement =
            jdec.decodeJsonElement()

        // Parse the source
        val parsedValue: String = jdec.json.decodeFromJsonElement(String.serializer(), element)

        // Return the related enum value
        return ETheftOrVandalismType.values().find { it.value == parsedValue } ?: ETheftOrVandalismType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: ETheftOrVandalismType) {
        // Check if it's not an error value
        if (obj == ETheftOrVandalismType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // Get the json encoder
        val jenc: JsonEncoder =
            encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        // The string is turned into a JsonElement and then written, so the output is a quoted JSON
        // string such as "abc" for a constant whose value is abc.
        val element = jenc.json.encodeToJsonElement(String.serializer(), obj.value)
        jenc.encodeJsonElement(element)
    }

}
