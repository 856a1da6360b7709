/*
 * Translates EEligibilityAmendmentStatus to and from a JSON string via each entry's value, and
 * accepts only JSON encoders and decoders. Outgoing ParsingUnknown is refused with a
 * ClientTransportException. Incoming text is compared against every entry's value, and
 * ParsingUnknown stands in when there is no match. A value read from the backend is therefore only
 * re-sendable if it matched a real entry.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EEligibilityAmendmentStatus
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

object EligibilityAmendmentStatusSerializer: KSerializer<EEligibilityAmendmentStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EEligibilityAmendmentStatus", PrimitiveKind.STRING)

    /**
     * Example: an entry whose value is the string the backend expects is written as that JSON
     * string; ParsingUnknown never reaches the encoder.
     */
    override fun serialize(encoder: Encoder, obj: EEligibilityAmendmentStatus) {
        if (obj == EEligibilityAmendmentStatus.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }
        encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        return encoder.encodeJsonElement(
            encoder.json.encodeToJsonElement(obj.value)
        )
    }

    override fun deserialize(decoder: Decoder): EEligibilityAmendmentStatus {
        decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // The raw element is read first and only then converted to a String through the decoder's
        // Json instance.
        val element = decoder.decodeJsonElement()
        val result: String = decoder.json.decodeFromJsonElement(element)
        return EEligibilityAmendmentStatus.values().find { it.value == result } ?: EEligibilityAmendmentStatus.ParsingUnknown // ParsingUnknown is a special case used for incoming values that match no enum entry.

    }
}
