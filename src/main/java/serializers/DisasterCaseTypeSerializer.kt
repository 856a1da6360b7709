/*
 * Reads and writes EDisasterCaseType through its value strings under JSON only, and tolerates
 * unknown incoming strings by mapping them to ParsingUnknown. The encoding side forbids
 * ParsingUnknown, so a value that failed to match when decoded cannot be written back unchanged.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseType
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

internal object DisasterCaseTypeSerializer : KSerializer<EDisasterCaseType> {
    override fun deserialize(decoder: Decoder): EDisasterCaseType {
        // The safe cast turns a non-JSON decoder into a SerializationException rather than a
        // ClassCastException.
        val jsonIn = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonIn.decodeJsonElement()
        //Decode en JsonElement. Il est decodé avec la configuration Json utiliser par le Context
        //pour decoder la reponse serveur
        val decodeString = jsonIn.json.decodeFromJsonElement(String.serializer(), element)
        // values() allocates a fresh array on each call, and the search stops at the first
        // constant whose value equals the decoded string.
        return EDisasterCaseType.values().firstOrNull { it.value == decodeString } ?: EDisasterCaseType.ParsingUnknown

    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDisasterCaseType", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, obj: EDisasterCaseType) {
        // This guard raises ClientTransportException.OtherError, a different type from the
        // SerializationException of the format check below.
        if (obj == EDisasterCaseType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !");
        val jsonOut = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOut.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOut.encodeJsonElement(element)
    }
}
