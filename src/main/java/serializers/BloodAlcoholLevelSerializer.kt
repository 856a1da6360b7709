/*
 * Reads and writes EBloodAlcoholLevel as the JSON string held in each constant's value property.
 * Incoming text is decoded to a String with the active Json instance, then matched against the
 * constants in declaration order, and ParsingUnknown stands in when nothing matches. Outgoing
 * values are checked first so that ParsingUnknown is never written, and then the value string is
 * encoded as a JSON element.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EBloodAlcoholLevel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object BloodAlcoholLevelSerializer : KSerializer<EBloodAlcoholLevel> {
    /**
     * The serial name reuses the enum's name, and the STRING kind agrees with the string written
     * by serialize.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EBloodAlcoholLevel", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EBloodAlcoholLevel {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonInput.decodeJsonElement()
        val data = jsonInput.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement
        )
        return EBloodAlcoholLevel.values().firstOrNull { it.value == data } ?: EBloodAlcoholLevel.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EBloodAlcoholLevel) {
        if (value == EBloodAlcoholLevel.ParsingUnknown)
            // Throwing here keeps the sentinel out of the output. Because this check comes before
            // the JSON check, this error is the one raised whichever encoder is used.
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        // Cast to JsonEncoder
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val content = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(content)
    }
}
