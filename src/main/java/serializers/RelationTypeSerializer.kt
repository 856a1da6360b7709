/*
 * Maps ERelationType to and from a JSON string equal to the constant's value, using ParsingUnknown
 * for strings with no matching constant and rejecting ParsingUnknown when writing.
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
import fr.melrovik.melrovikApi.frontOffice.models.ERelationType
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

object RelationTypeSerializer : KSerializer<ERelationType> {
    override fun deserialize(decoder: Decoder): ERelationType {
        // Both methods depend on Json-specific encoders and decoders, and other formats end with
        // SerializationException.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonCodec : kotlinx.serialization.json.JsonElement = jsonDecoder.decodeJsonElement()
        // The lookup is a linear scan over values() with exact equality. The first equal constant
        // is returned, and the elvis supplies ParsingUnknown when the scan finds nothing.
        return (jsonDecoder.json.decodeFromJsonElement<String>(jsonCodec)).let { input ->
            ERelationType.values().find { it.value == input }
        } ?: ERelationType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ERelationType) {
       // ParsingUnknown is refused here with ClientTransportException.OtherError.
       if (value == ERelationType.ParsingUnknown)
           throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        // Writing value.value, not the constant's name, keeps the output in the form that
        // deserialize accepts.
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(value.value))
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ERelationType", PrimitiveKind.STRING)
}
