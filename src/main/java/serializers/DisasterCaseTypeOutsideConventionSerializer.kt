/*
 * Serializes EDisasterCaseTypeOutsideConvention as a JSON string primitive holding the constant's
 * value and reads it back the same way. Both directions cast to the JSON-specific decoder or
 * encoder and throw SerializationException otherwise. An incoming string with no matching constant
 * becomes ParsingUnknown, and sending ParsingUnknown is rejected.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseTypeOutsideConvention
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Stateless object, so a single instance can be shared by every property that uses it.
 */
internal object DisasterCaseTypeOutsideConventionSerializer : KSerializer<EDisasterCaseTypeOutsideConvention> {
    override fun deserialize(decoder: Decoder): EDisasterCaseTypeOutsideConvention {
        val jsonIn = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonIn.decodeJsonElement()
        //Decode en JsonElement. Il est decodé avec la configuration Json utiliser par le Context
        //pour decoder la reponse serveur
        val decodeString = jsonIn.json.decodeFromJsonElement(String.serializer(), element)
        // Comparison is plain string equality on value; for example, a string that differs from a
        // known value only in letter case still gives ParsingUnknown.
        return EDisasterCaseTypeOutsideConvention.values().firstOrNull { it.value == decodeString } ?: EDisasterCaseTypeOutsideConvention.ParsingUnknown

    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDisasterCaseTypeOutsideConvention", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, obj: EDisasterCaseTypeOutsideConvention) {
        if (obj == EDisasterCaseTypeOutsideConvention.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !");
        val jsonOut = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        // String.serializer() yields a JsonPrimitive string, the same shape the decoding side
        // expects.
        val element = jsonOut.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOut.encodeJsonElement(element)
    }
}
