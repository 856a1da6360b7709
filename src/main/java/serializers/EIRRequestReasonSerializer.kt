/*
 * Maps EIRRequestReason to and from a JSON string holding the value property of a constant.
 * deserialize reads the current element as a tree, extracts its string, and returns the first
 * constant with an equal value, or ParsingUnknown if none has one. serialize rejects
 * ParsingUnknown and emits the value of any other constant. It requires the Json format on both
 * sides.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EIRRequestReason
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

internal object EIRRequestReasonSerializer : KSerializer<EIRRequestReason> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EIRRequestReason", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EIRRequestReason {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // The current element is read as a tree first, and the Json instance takes the string out
        // of it in the next step.
        val element = jsonInput.decodeJsonElement()

        val string = jsonInput.json.decodeFromJsonElement(String.serializer(), element)

        return EIRRequestReason.values().firstOrNull { it.value == string } ?: EIRRequestReason.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EIRRequestReason) {


        // deserialize returns ParsingUnknown for unrecognised input, so decoding an unknown value
        // and then encoding it again fails here with ClientTransportException.OtherError.
        if(value == EIRRequestReason.ParsingUnknown){
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(element)
    }
}
