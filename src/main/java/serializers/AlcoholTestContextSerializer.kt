/*
 * Reads and writes EAlcoholTestContext as one JSON string matched against each constant's value;
 * unknown input becomes ParsingUnknown, which itself can never be encoded.
 */
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EAlcoholTestContext
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object AlcoholTestContextSerializer : KSerializer<EAlcoholTestContext> {
    override fun deserialize(decoder: Decoder): EAlcoholTestContext {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Reading the element first lets the String decoding reject anything that is not a JSON
        // string, such as an object or array.
        val jsonCodec : kotlinx.serialization.json.JsonElement = jsonDecoder.decodeJsonElement()
        // values() runs in declaration order and find stops at the first equal value, so a
        // duplicated value always resolves to the earlier constant. No match gives ParsingUnknown,
        // not an exception.
        return (jsonDecoder.json.decodeFromJsonElement<String>(jsonCodec)).let { input ->
            EAlcoholTestContext.values().find { it.value == input }
        } ?: EAlcoholTestContext.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EAlcoholTestContext) {
       if (value == EAlcoholTestContext.ParsingUnknown)
           throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        // The written string is the constant's value, the same field deserialize compares, so a
        // constant with a unique value reads back as itself.
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(value.value))
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EAlcoholTestContext", PrimitiveKind.STRING)
}
