/*
 * Handles ERepairsStatus as a JSON string built from its value, in both directions, and only
 * inside JSON formats. Reading maps any string that has no matching entry to ParsingUnknown.
 * Writing throws for ParsingUnknown, so decoded data holding an unknown status cannot be
 * serialized unchanged.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ERepairsStatus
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

object RepairsStatusSerializer: KSerializer<ERepairsStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ERepairsStatus", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, obj: ERepairsStatus) {
        if (obj == ERepairsStatus.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }
        encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        // The returned Unit comes from encodeJsonElement; the element is built from the value's
        // JSON form rather than from the enum entry's name.
        return encoder.encodeJsonElement(
            encoder.json.encodeToJsonElement(obj.value)
        )
    }

    override fun deserialize(decoder: Decoder): ERepairsStatus {
        decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = decoder.decodeJsonElement()
        val result: String = decoder.json.decodeFromJsonElement(element)
        // Matching is an exact, case-sensitive String equality against each value, so a string
        // that differs only in letter case decodes to ParsingUnknown.
        return ERepairsStatus.values().find { it.value == result } ?: ERepairsStatus.ParsingUnknown // ParsingUnknown is a special case used for incoming values that match no enum entry.

    }
}
