/*
 * Reads and writes EDisasterCaseSituation as a single JSON string, matched against each entry's
 * value property; other formats are rejected in both directions. Decoding is lenient toward
 * unknown strings by returning ParsingUnknown, but serialize throws on that entry, so it can
 * arrive through this serializer but cannot be sent through it.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseSituation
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

object EDisasterCaseSituationSerializer : KSerializer<EDisasterCaseSituation> {
    override fun deserialize(decoder: Decoder): EDisasterCaseSituation {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // The whole current element is read first so that the owning Json instance, with its
        // configuration, converts it to a String.
        val jsonElement = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json
        val value = json.decodeFromJsonElement<String>(jsonElement)
        // Exact match on value; if two entries share a value, the earlier declared one is
        // returned.
        return (EDisasterCaseSituation.values().firstOrNull{ it.value == value }) ?: EDisasterCaseSituation.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EDisasterCaseSituation) {
        // Example: a ParsingUnknown obtained from deserialize ends here with
        // ClientTransportException.OtherError, not a SerializationException.
        if(value == EDisasterCaseSituation.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val json = jsonEncoder.json
        val str = value.value
        val jsonElement:JsonElement = json.encodeToJsonElement(str)
        jsonEncoder.encodeJsonElement(jsonElement)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDisasterCaseSituation", PrimitiveKind.STRING)
}
