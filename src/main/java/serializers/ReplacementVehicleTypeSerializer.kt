/*
 * Turns EReplacementVehicleType into a JSON string of its value and back again, refusing any
 * encoder or decoder that is not JSON. serialize checks for ParsingUnknown first and throws before
 * touching the encoder. deserialize reads the element as a String, then scans the entries and
 * returns ParsingUnknown when none matches. ParsingUnknown is therefore a value that only decoding
 * can produce and that encoding always rejects.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EReplacementVehicleType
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

object ReplacementVehicleTypeSerializer: KSerializer<EReplacementVehicleType> {
    /**
     * The serial name here identifies this descriptor; the declared kind tells formats to expect a
     * string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EReplacementVehicleType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, obj: EReplacementVehicleType) {
        if (obj == EReplacementVehicleType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }
        encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        return encoder.encodeJsonElement(
            encoder.json.encodeToJsonElement(obj.value)
        )
    }

    override fun deserialize(decoder: Decoder): EReplacementVehicleType {
        // A JSON null or a non-string element fails in the lines below and never reaches the
        // ParsingUnknown fallback.
        decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = decoder.decodeJsonElement()
        val result: String = decoder.json.decodeFromJsonElement(element)
        return EReplacementVehicleType.values().find { it.value == result } ?: EReplacementVehicleType.ParsingUnknown // ParsingUnknown is a special case used for incoming values that match no enum entry.

    }
}
