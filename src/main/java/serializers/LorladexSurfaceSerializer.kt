/*
 * Maps ELorladexSurface onto a plain JSON string, looking constants up by their value property
 * when reading and emitting that property when writing. A string that matches no constant reads as
 * ParsingUnknown, and trying to write ParsingUnknown throws ClientTransportException.OtherError.
 * Neither direction works outside the JSON format, since both cast to the JSON decoder or encoder.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ELorladexSurface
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

object LorladexSurfaceSerializer : KSerializer<ELorladexSurface> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ELorladexSurface", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): ELorladexSurface {
        // The as? cast turns any non-JSON decoder into a SerializationException instead of a
        // ClassCastException.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement() ?: throw SerializationException("Can't decode the source because this is not a json element")
        val value = jsonDecoder.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement,
        )
        // If two constants shared one value text, the one declared first would be returned, and
        // text that matches none gives ParsingUnknown.
        return ELorladexSurface.values().firstOrNull { it.value == value } ?: ELorladexSurface.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: ELorladexSurface) {
        if (obj == ELorladexSurface.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        } else {
            val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
            val jsonElement = jsonEncoder.json.encodeToJsonElement(
                serializer = String.serializer(),
                value = obj.value,
            )
            // The finished element is written at the encoder's current position in place of a
            // primitive string.
            jsonEncoder.encodeJsonElement(jsonElement)
        }
    }
}
