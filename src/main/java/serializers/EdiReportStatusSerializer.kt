/*
 * Serializes EEdiReportStatus as its value string and deserializes a JSON string back to the
 * matching entry, in JSON formats only. Strings that match no entry become ParsingUnknown instead
 * of an error. Serializing ParsingUnknown throws, so a status that arrived unknown cannot be
 * passed straight back to the backend.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EEdiReportStatus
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

/**
 * The object keeps no state, so this one instance can serve every call.
 */
object EdiReportStatusSerializer: KSerializer<EEdiReportStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EEdiReportStatus", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, obj: EEdiReportStatus) {
        if (obj == EEdiReportStatus.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }
        encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        return encoder.encodeJsonElement(
            encoder.json.encodeToJsonElement(obj.value)
        )
    }

    override fun deserialize(decoder: Decoder): EEdiReportStatus {
        // After this cast, decoder is smart-cast to JsonDecoder, which is what gives the next
        // lines access to decodeJsonElement and decoder.json.
        decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = decoder.decodeJsonElement()
        val result: String = decoder.json.decodeFromJsonElement(element)
        return EEdiReportStatus.values().find { it.value == result } ?: EEdiReportStatus.ParsingUnknown // ParsingUnknown is a special case used for incoming values that match no enum entry.

    }
}
