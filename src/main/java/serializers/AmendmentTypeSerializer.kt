/*
 * Converts AmendmentType to and from a bare JSON string taken from each constant's value, and only
 * under a JSON format. Reading falls back to ParsingUnknown for a string no constant carries
 * instead of failing. Writing refuses ParsingUnknown, so that fallback can come in from a response
 * but never go out.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentType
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

internal object AmendmentTypeSerializer : KSerializer<AmendmentType> {
    override fun deserialize(decoder: Decoder): AmendmentType {
        // Non-JSON decoders stop here with SerializationException, since decodeJsonElement exists
        // only on JsonDecoder.
        val jsonIn = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonIn.decodeJsonElement()
        //Decode en JsonElement. Il est decodé avec la configuration Json utiliser par le Context
        //pour decoder la reponse serveur
        val decodeString = jsonIn.json.decodeFromJsonElement(String.serializer(), element)
        // Exact, case-sensitive scan in declaration order; for example, a string that matches none
        // of the values yields ParsingUnknown.
        return AmendmentType.values().firstOrNull { it.value == decodeString } ?: AmendmentType.ParsingUnknown

    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("AmendmentType", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, obj: AmendmentType) {
        // Runs before the encoder cast, so ParsingUnknown throws even when the format is not JSON.
        if (obj == AmendmentType.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !");
        val jsonOut = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOut.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOut.encodeJsonElement(element)
    }
}
