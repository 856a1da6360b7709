/*
 * Plugs ETordaTra into kotlinx.serialization as a primitive string, and works only with JSON
 * encoders and decoders. Decoding and encoding both cast to the JSON-specific interface first and
 * throw SerializationException when that cast fails. Text is matched against each entry's value
 * property, and the encode guard stops a ParsingUnknown entry before the JSON cast is tried.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ETordaTra
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Reads and writes ETordaTra as its string value. An unrecognized string decodes to
 * ParsingUnknown, and that value cannot be encoded again.
 */
object TordaTraSerializer : KSerializer<ETordaTra> {
    override fun deserialize(decoder: Decoder): ETordaTra {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Reads the element whole, so a string is required here; an object or array fails when it
        // is read as a string on the next line.
        val element = jsonDecoder.decodeJsonElement()
        val value = jsonDecoder.json.decodeFromJsonElement<String>(element)
        return ETordaTra.values().firstOrNull { it.value == value }
            ?: ETordaTra.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ETordaTra) {
        // This guard precedes the cast, so an unsendable value is reported as
        // ClientTransportException even if the encoder is not JSON.
        if (value == ETordaTra.ParsingUnknown) {
            throw ClientTransportException.OtherError(
                "!! You can't use this value to send it to the backend. " +
                        "Use an other real value specified in this enum !",
            )
        }
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonEncoder.json.encodeToJsonElement(value.value)
        jsonEncoder.encodeJsonElement(element)
    }

    /**
     * The STRING kind with this serial name tells formats to expect one string, which the JSON
     * paths above read and write.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ETordaTra", PrimitiveKind.STRING)
}
