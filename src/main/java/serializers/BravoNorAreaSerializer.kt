/*
 * Converts EBravoNorArea to and from a plain JSON string. deserialize reads one JSON element,
 * converts it to a String and looks for a constant whose value matches. serialize turns a
 * constant's value back into a JSON string. Neither method keeps state, so the object can serve
 * any number of calls in any order.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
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

// Serializes the enum as its string value; unknown values decode to ParsingUnknown.
object BravoNorAreaSerializer : KSerializer<fr.melrovik.melrovikApi.frontOffice.models.EBravoNorArea> {

    /**
     * The lookup walks values() in declaration order and compares exactly, so case matters. If two
     * constants share a value, the first declared one wins. A string that no constant carries
     * yields ParsingUnknown instead of an exception.
     */
    override fun deserialize(decoder: Decoder): fr.melrovik.melrovikApi.frontOffice.models.EBravoNorArea {
        // get the decoder for JSON format
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")

        // The element is read whole and then converted with the decoder's own Json instance, so
        // that instance's configuration governs the String step below.
        val element = jsonDecoder.decodeJsonElement()
        val json = jsonDecoder.json

        // real deserialization
        val s = json.decodeFromJsonElement<String>(element)

        // return enum
        return fr.melrovik.melrovikApi.frontOffice.models.EBravoNorArea.values().firstOrNull { it.value == s } ?: fr.melrovik.melrovikApi.frontOffice.models.EBravoNorArea.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, obj: fr.melrovik.melrovikApi.frontOffice.models.EBravoNorArea) {
        // This check runs before the encoder cast, so the sentinel is refused even by a non-JSON
        // encoder. A value that decoded to ParsingUnknown therefore cannot be written back out.
        if(obj == fr.melrovik.melrovikApi.frontOffice.models.EBravoNorArea.ParsingUnknown)
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")

        // get the encoder for JSON format
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("Can't encode the source because this is not in json format")

        val json = jsonEncoder.json
        // The wire text is the constant's value, not its enum name, which makes this the reverse
        // of the lookup in deserialize.
        val s = obj.value

        // real serialization
        val element = json.encodeToJsonElement(s)
        // Writes exactly one JSON string primitive where the field goes.
        jsonEncoder.encodeJsonElement(element)
    }

    /**
     * STRING kind matches the single string that both methods exchange. The getter builds a fresh
     * descriptor on every access.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "EBravoNorArea",
            PrimitiveKind.STRING,
        )
}
