/*
 * Handles EDisasterVehicleLocation as a plain JSON string: deserialize extracts the string and
 * looks up the constant whose value equals it, and serialize writes that value. Only JSON decoders
 * and encoders are accepted. A lookup miss yields ParsingUnknown, which serialize refuses to
 * write.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterVehicleLocation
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

internal object DisasterVehicleLocationSerializer : KSerializer<EDisasterVehicleLocation> {
    override fun deserialize(decoder: Decoder): EDisasterVehicleLocation {
        val jsonIn = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonIn.decodeJsonElement()
        //Decode en JsonElement. Il est decodé avec la configuration Json utiliser par le Context
        //pour decoder la reponse serveur
        val decodeString = jsonIn.json.decodeFromJsonElement(String.serializer(), element)
        // Any string that equals no constant's value yields ParsingUnknown; matching is exact, so
        // surrounding whitespace also causes a miss.
        return EDisasterVehicleLocation.values().firstOrNull { it.value == decodeString } ?: EDisasterVehicleLocation.ParsingUnknown

    }

    /**
     * The serial name is the enum's simple name and the kind is STRING, consistent with the single
     * string written by serialize.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDisasterVehicleLocation", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, obj: EDisasterVehicleLocation) {
        if (obj == EDisasterVehicleLocation.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !");
        // Reached only for constants other than ParsingUnknown; a non-JSON encoder fails here with
        // SerializationException.
        val jsonOut = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOut.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOut.encodeJsonElement(element)
    }
}
