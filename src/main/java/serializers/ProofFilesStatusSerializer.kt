/*
 * Keeps EProofFilesStatus as a single JSON string in both directions, the string being each
 * constant's value, and supports JSON formats only. A string unknown to the enum decodes to
 * ParsingUnknown so reading continues. Encoding ParsingUnknown is refused with
 * ClientTransportException.OtherError.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EProofFilesStatus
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

internal object ProofFilesStatusSerializer : KSerializer<EProofFilesStatus> {
    override fun deserialize(decoder: Decoder): EProofFilesStatus {
        // The safe cast turns an unsupported, non-JSON decoder into a SerializationException.
        val jsonIn = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonIn.decodeJsonElement()
        //Decode en JsonElement. Il est decodé avec la configuration Json utiliser par le Context
        //pour decoder la reponse serveur
        val decodeString = jsonIn.json.decodeFromJsonElement(String.serializer(), element)
        // Case-sensitive equality against value, taking the first match in declaration order; any
        // miss returns ParsingUnknown.
        return EProofFilesStatus.values().firstOrNull { it.value == decodeString } ?: EProofFilesStatus.ParsingUnknown

    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EProofFilesStatus", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, obj: EProofFilesStatus) {
        // The guard comes before the format check, so ParsingUnknown fails with this exception
        // under any encoder.
        if (obj == EProofFilesStatus.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !");
        val jsonOut = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        // The value string becomes a JSON string primitive, which deserialize maps back to the
        // first constant having that value.
        val element = jsonOut.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOut.encodeJsonElement(element)
    }
}
