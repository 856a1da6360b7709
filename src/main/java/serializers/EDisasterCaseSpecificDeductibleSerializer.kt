/*
 * Serializes EDisasterCaseSpecificDeductible as the string held in its value property and maps
 * such a string back to an entry, requiring the kotlinx Json format on both sides. deserialize
 * tolerates unknown input by returning ParsingUnknown, and serialize refuses ParsingUnknown, so
 * the two are not symmetric for that entry.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseSpecificDeductible
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object EDisasterCaseSpecificDeductibleSerializer : KSerializer<EDisasterCaseSpecificDeductible> {
    override fun deserialize(decoder: Decoder): EDisasterCaseSpecificDeductible {
        // A decoder from any other format is rejected with SerializationException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json
        // An object or array element cannot be decoded as String and fails here.
        val value = json.decodeFromJsonElement<String>(jsonElement)
        // Any string equal to no entry's value falls back to ParsingUnknown instead of throwing.
        return (EDisasterCaseSpecificDeductible.values().firstOrNull{ it.value == value }) ?: EDisasterCaseSpecificDeductible.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EDisasterCaseSpecificDeductible) {
        if(value == EDisasterCaseSpecificDeductible.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val json = jsonEncoder.json
        val str = value.value
        val jsonElement:JsonElement = json.encodeToJsonElement(str)
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    /**
     * The getter builds a new STRING primitive descriptor on each access.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDisasterCaseSpecificDeductible", PrimitiveKind.STRING)
}
