/*
 * Maps EDisasterCaseActorCategory to and from the JSON string stored in each constant's value, for
 * the Json format only. On the way out, serialize refuses ParsingUnknown and then emits obj.value.
 * On the way in, deserialize reads a JSON element as a string and scans the constants for an equal
 * value. Input that matches nothing does not fail; it becomes ParsingUnknown, the one constant
 * that serialize will not send.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseActorCategory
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

object DisasterCaseActorCategorySerializer : KSerializer<EDisasterCaseActorCategory> {

    override fun serialize(encoder: Encoder, obj: EDisasterCaseActorCategory) {

        if (obj == EDisasterCaseActorCategory.ParsingUnknown) {
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        // Encoders from other formats fail here with SerializationException, after the
        // ParsingUnknown check has already passed.
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val asJsonElement = jsonEncoder.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonEncoder.encodeJsonElement(asJsonElement)
    }

    override fun deserialize(decoder: Decoder): EDisasterCaseActorCategory {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val asJsonElement = jsonDecoder.decodeJsonElement()

        val deserializeValue = jsonDecoder.json.decodeFromJsonElement(String.serializer(), asJsonElement)
        // The lookup scans values() in declaration order and returns the first equal value. For
        // example, a string that no constant carries returns ParsingUnknown.
        return EDisasterCaseActorCategory.values().firstOrNull { it.value == deserializeValue } ?: EDisasterCaseActorCategory.ParsingUnknown
    }

    /**
     * The STRING kind matches the bare JSON string that serialize writes.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EDisasterCaseActorCategory", PrimitiveKind.STRING)
}
