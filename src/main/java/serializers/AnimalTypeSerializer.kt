/*
 * Maps EAnimalType to a plain JSON string holding the entry's value, and maps it back the same way
 * in JSON formats only. Decoding never fails on an unknown string: it yields ParsingUnknown.
 * Encoding refuses ParsingUnknown, so a decoded value must be checked or replaced before it is
 * serialized again.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EAnimalType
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

object AnimalTypeSerializer: KSerializer<EAnimalType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EAnimalType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, obj: EAnimalType) {
        // This check runs before the format check, so ParsingUnknown raises
        // ClientTransportException even when the encoder is not JSON.
        if (obj == EAnimalType.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }
        encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")
        return encoder.encodeJsonElement(
            encoder.json.encodeToJsonElement(obj.value)
        )
    }

    override fun deserialize(decoder: Decoder): EAnimalType {
        decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = decoder.decodeJsonElement()
        // An element that cannot be read as a String, such as a JSON object or array, makes this
        // call throw instead of falling back to ParsingUnknown.
        val result: String = decoder.json.decodeFromJsonElement(element)
        return EAnimalType.values().find { it.value == result } ?: EAnimalType.ParsingUnknown // ParsingUnknown is a special case used for incoming values that match no enum entry.

    }
}
