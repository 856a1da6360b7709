/*
 * Encodes ENavigationHints as the string held in each entry's value property and decodes it back,
 * and works only with JSON formats. Decoding falls back to ParsingUnknown for text matching no
 * entry, so new values from the server do not break parsing. Encoding refuses ParsingUnknown and
 * otherwise writes the value as a JSON element.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ENavigationHints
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

object NavigationHintsSerializer : KSerializer<ENavigationHints> {
    override fun deserialize(decoder: Decoder): ENavigationHints {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonDecoder.decodeJsonElement()
        val value = jsonDecoder.json.decodeFromJsonElement<String>(element)
        // Only an exact string match selects an entry; anything else, including text that differs
        // only in case, gives ParsingUnknown.
        return ENavigationHints.values().firstOrNull { it.value == value }
            ?: ENavigationHints.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ENavigationHints) {
        if (value == ENavigationHints.ParsingUnknown) {
            throw ClientTransportException.OtherError(
                "!! You can't use this value to send it to the backend. " +
                        "Use an other real value specified in this enum !",
            )
        }
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        // Builds the element with the encoder's own Json instance and writes it in one step, so no
        // other encoder calls are made for this value.
        val element = jsonEncoder.json.encodeToJsonElement(value.value)
        jsonEncoder.encodeJsonElement(element)
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ENavigationHints", PrimitiveKind.STRING)
}
