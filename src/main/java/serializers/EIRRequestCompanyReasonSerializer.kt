/*
 * Serialises EIRRequestCompanyReason as a JSON string built from each constant's value property.
 * Inbound text is matched against the constants, and unmatched text becomes ParsingUnknown rather
 * than an exception. That constant cannot be sent back out, because serialize throws for it. Every
 * other constant is written as its value. Both methods cast to the Json-specific decoder or
 * encoder and fail for other formats.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EIRRequestCompanyReason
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

internal object EIRRequestCompanyReasonSerializer : KSerializer<EIRRequestCompanyReason> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EIRRequestCompanyReason", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EIRRequestCompanyReason {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        val string = jsonInput.json.decodeFromJsonElement(String.serializer(), element)

        // When two constants share a value, firstOrNull picks the one declared first. A missing
        // match gives ParsingUnknown.
        return EIRRequestCompanyReason.values().firstOrNull { it.value == string } ?: EIRRequestCompanyReason.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: EIRRequestCompanyReason) {


        if(value == EIRRequestCompanyReason.ParsingUnknown){
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        // Only a JsonEncoder passes this line. Any other encoder gets SerializationException,
        // after the ParsingUnknown check has already run.
        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(element)
    }
}
