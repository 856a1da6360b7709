/*
 * Encodes ENumberScaleType as its value string in JSON and decodes it back, and works only with
 * Json encoders and decoders. serialize throws for ParsingUnknown and otherwise writes obj.value.
 * deserialize reads a JSON element, turns it into a string and looks up the constant holding that
 * value. A string with no matching constant becomes ParsingUnknown, and that constant is refused
 * on output, so a fallback value cannot be sent back as is.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ENumberScaleType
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

object NumberScaleTypeSerializer : KSerializer<ENumberScaleType> {

    override fun serialize(encoder: Encoder, obj: ENumberScaleType) {

        // The check comes before the cast, so ParsingUnknown produces this exception even with a
        // non-JSON encoder.
        if (obj == ENumberScaleType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val asJsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonEncoder.encodeJsonElement(asJsonElement)
    }

    override fun deserialize(decoder: Decoder): ENumberScaleType {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val asJsonElement = jsonDecoder.decodeJsonElement()

        val deserializeValue = jsonDecoder.json.decodeFromJsonElement(String.serializer(), asJsonElement)
        // The first constant in declaration order whose value equals the string is returned. An
        // unmatched string, for example one no constant defines, gives ParsingUnknown.
        return ENumberScaleType.values().firstOrNull { it.value == deserializeValue } ?: ENumberScaleType.ParsingUnknown
    }

    /**
     * The STRING kind describes the plain JSON string used in both directions.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ENumberScaleType", PrimitiveKind.STRING)
}
