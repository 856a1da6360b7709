/*
 * Maps EThirdPartyCategory to and from a JSON string equal to the constant's value property.
 * Reading decodes the current JSON element as a String and returns the matching constant, or
 * ParsingUnknown for text no constant carries. Writing refuses ParsingUnknown and then emits value
 * as a JSON string element; both directions require the JSON-specific decoder or encoder.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EThirdPartyCategory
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

object ThirdPartyCategorySerializer : KSerializer<EThirdPartyCategory> {

    /**
     * The serial name reuses the enum's name, and the STRING kind matches the bare string that is
     * written.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EThirdPartyCategory", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EThirdPartyCategory {
        // Get the json decoder
        val jdec: JsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Get the json element
        val element: JsonElement =
            jdec.decodeJsonElement()

        // Parse the source
        val parsedValue: String = jdec.json.decodeFromJsonElement(String.serializer(), element)

        // Return the related enum value
        return EThirdPartyCategory.values().find { it.value == parsedValue } ?: EThirdPartyCategory.ParsingUnknown
    }

    /**
     * Worked case: a constant with value "abc" is written as the JSON string "abc"; ParsingUnknown
     * throws ClientTransportException.OtherError before any encoding happens.
     */
    override fun serialize(encoder: Encoder, obj: EThirdPartyCategory) {
        // Check if it's not an error value
        if (obj == EThirdPartyCategory.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // Get the json encoder
        val jenc: JsonEncoder =
            encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val element = jenc.json.encodeToJsonElement(String.serializer(), obj.value)
        jenc.encodeJsonElement(element)
    }

}
