/*
 * Converts EADnDriverCsp to and from a plain JSON string held in each constant's value, and works
 * only with JSON encoders and decoders. Unrecognised input decodes to ParsingUnknown rather than
 * failing, while encoding rejects that constant, so an unknown value that was read in cannot be
 * written back out.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EADnDriverCsp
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
import kotlinx.serialization.json.decodeFromJsonElement

internal object EADnDriverCspSerializer : KSerializer<EADnDriverCsp> {

    override fun deserialize(decoder: Decoder): EADnDriverCsp {
        // The element is read whole and then turned into a String with the decoder's own Json
        // settings; any other kind of decoder is rejected.
        val data = if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            decoder.json.decodeFromJsonElement<String>(element)
        } else {
            throw SerializationException("Can't decode the source because this is not in json format")
        }

        // Uses exact, case-sensitive equality, scanned in declaration order, so the first matching
        // constant wins; a string that matches none yields ParsingUnknown.
        return EADnDriverCsp.values().firstOrNull { it.value == data } ?: EADnDriverCsp.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EADnDriverCsp) {
        if (value == EADnDriverCsp.ParsingUnknown)
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        if (encoder is JsonEncoder) {
            encoder.encodeJsonElement(encoder.json.encodeToJsonElement(String.serializer(), value.value))
        } else {
            throw SerializationException("Can't encode the source because this is not in json format")
        }
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EADnDriverCsp", PrimitiveKind.STRING)

}
