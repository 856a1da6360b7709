/*
 * Converts EGuarantyInsightCategory between its constants and a JSON string equal to each
 * constant's value. deserialize pulls the current element, decodes it as a String and picks the
 * matching constant, substituting ParsingUnknown when nothing matches. serialize blocks
 * ParsingUnknown, then emits value as a JSON string. Any non-JSON decoder or encoder is rejected
 * with SerializationException.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EGuarantyInsightCategory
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

object GuarantyInsightCategorySerializer : KSerializer<EGuarantyInsightCategory> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("EGuarantyInsightCategory", PrimitiveKind.STRING)

    /**
     * The lookup is a linear scan over values(), which Kotlin builds as a new array on each call;
     * for example, "q" with no constant valued "q" returns ParsingUnknown.
     */
    override fun deserialize(decoder: Decoder): EGuarantyInsightCategory {
        // Get the json decoder
        val jdec: JsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        // Get the json element
        val element: JsonElement =
            jdec.decodeJsonElement()

        // Parse the source
        val parsedValue: String = jdec.json.decodeFromJsonElement(String.serializer(), element)

        // Return the related enum value
        return EGuarantyInsightCategory.values().find { it.value == parsedValue } ?: EGuarantyInsightCategory.ParsingUnknown
    }

    /**
     * ParsingUnknown is checked first, so it fails with ClientTransportException.OtherError rather
     * than SerializationException even when the encoder is not JSON.
     */
    override fun serialize(encoder: Encoder, obj: EGuarantyInsightCategory) {
        // Check if it's not an error value
        if (obj == EGuarantyInsightCategory.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // Get the json encoder
        val jenc: JsonEncoder =
            encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val element = jenc.json.encodeToJsonElement(String.serializer(), obj.value)
        jenc.encodeJsonElement(element)
    }

}
