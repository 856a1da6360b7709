/*
 * Converts EOptionsChoicesKeysAuto to the JSON string in each constant's value and back, using
 * only the Json format. serialize refuses ParsingUnknown and writes obj.value as a JSON string.
 * deserialize reads one JSON element, decodes it as a string and returns the constant whose value
 * equals it. Strings that match no constant become ParsingUnknown rather than errors. That is the
 * one constant serialize will not send, so a fallback cannot travel back unchanged.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EOptionsChoicesKeysAuto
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

object OptionsChoicesKeysAutoSerializer : KSerializer<EOptionsChoicesKeysAuto> {

    override fun serialize(encoder: Encoder, obj: EOptionsChoicesKeysAuto) {

        // The guard runs before the JSON cast, so this error is what ParsingUnknown raises with
        // any encoder.
        if (obj == EOptionsChoicesKeysAuto.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        // Other formats' encoders get SerializationException, because output goes through a
        // JsonElement.
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val asJsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonEncoder.encodeJsonElement(asJsonElement)
    }

    override fun deserialize(decoder: Decoder): EOptionsChoicesKeysAuto {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val asJsonElement = jsonDecoder.decodeJsonElement()

        val deserializeValue = jsonDecoder.json.decodeFromJsonElement(String.serializer(), asJsonElement)
        // The constants are scanned in declaration order and the first equal value is returned. If
        // none is equal, the result is ParsingUnknown.
        return EOptionsChoicesKeysAuto.values().firstOrNull { it.value == deserializeValue } ?: EOptionsChoicesKeysAuto.ParsingUnknown
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EOptionsChoicesKeysAuto", PrimitiveKind.STRING)
}
