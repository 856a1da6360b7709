/*
 * Serializes EDisasterCasePaymentReceiver as the JSON string held in each constant's value, in the
 * JSON format only. Deserialization returns ParsingUnknown for strings it does not know, so
 * decoding does not fail on them. Serialization throws for ParsingUnknown before touching the
 * encoder. Both directions go through the JSON element tree rather than the encoder's primitive
 * methods.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCasePaymentReceiver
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

object DisasterCasePaymentReceiverSerializer : KSerializer<EDisasterCasePaymentReceiver> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EDisasterCasePaymentReceiver", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): EDisasterCasePaymentReceiver {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement() ?: throw SerializationException("Can't decode the source because this is not a json element")
        val value = jsonDecoder.json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonElement,
        )
        // Comparison is exact string equality on value, so any difference in case or spacing also
        // ends in ParsingUnknown.
        return EDisasterCasePaymentReceiver.values().firstOrNull { it.value == value } ?: EDisasterCasePaymentReceiver.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: EDisasterCasePaymentReceiver) {
        if (obj == EDisasterCasePaymentReceiver.ParsingUnknown) {
            // This check runs before the JSON-format cast, so ParsingUnknown raises
            // ClientTransportException even under a non-JSON encoder.
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        } else {
            val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
            // The value is wrapped as a JSON string element, so the output is always quoted text.
            val jsonElement = jsonEncoder.json.encodeToJsonElement(
                serializer = String.serializer(),
                value = obj.value,
            )
            jsonEncoder.encodeJsonElement(jsonElement)
        }
    }
}
