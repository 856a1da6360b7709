/*
 * Maps EServicesAvailabilities to and from a JSON string, and works only with JsonDecoder and
 * JsonEncoder. Reading compares the string with each entry's value and returns ParsingUnknown for
 * no match, so new server strings do not break parsing. Writing sends the entry's value and throws
 * for ParsingUnknown.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EServicesAvailabilities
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

object ServicesAvailabilitiesSerializer : KSerializer<EServicesAvailabilities> {
    override fun deserialize(decoder: Decoder): EServicesAvailabilities {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val json = jsonDecoder.decodeJsonElement()
        val jsonSerializer = jsonDecoder.json
        // Reading through String.serializer() means an element it cannot read fails here, before
        // the lookup.
        val value = jsonSerializer.decodeFromJsonElement(String.serializer(), json)
        // When two entries share a value, the one declared first is always returned.
        return EServicesAvailabilities.values().find { it.value == value }
            ?: EServicesAvailabilities.ParsingUnknown
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EServicesAvailabilities", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, value: EServicesAvailabilities) {
        // The fallback entry is checked first, so it throws ClientTransportException before the
        // encoder's type is checked.
        if(value == EServicesAvailabilities.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")

        val jsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), value.value)
        jsonEncoder.encodeJsonElement(jsonElement)
    }
}
