/*
 * Reads and writes EApartmentFloor as a single JSON string taken from the entry's value, and
 * rejects any non-JSON encoder or decoder. serialize throws for ParsingUnknown before writing
 * anything. deserialize scans every entry for a matching value and uses ParsingUnknown when none
 * matches. As a result, round-tripping works only for entries that carry a real backend value.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EApartmentFloor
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

object ApartmentFloorSerializer: KSerializer<EApartmentFloor> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EApartmentFloor", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, obj: EApartmentFloor) {
        if (obj == EApartmentFloor.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }
        encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        // The value goes through the encoder's own Json instance, so that instance's configuration
        // applies to how it is written.
        return encoder.encodeJsonElement(
            encoder.json.encodeToJsonElement(obj.value)
        )
    }

    override fun deserialize(decoder: Decoder): EApartmentFloor {
        decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = decoder.decodeJsonElement()
        val result: String = decoder.json.decodeFromJsonElement(element)
        // values() builds a fresh array on each call, and find returns the first match in
        // declaration order. If two entries shared a value, only the earlier one could ever be
        // decoded.
        return EApartmentFloor.values().find { it.value == result } ?: EApartmentFloor.ParsingUnknown // ParsingUnknown is a special case used for incoming values that match no enum entry.

    }
}
