/*
 * Gives ECertificateType a plain-string JSON form keyed on each constant's value property. On
 * read, the element is turned into a String and matched against the constants in declaration
 * order, with ParsingUnknown as the result when nothing matches. On write, ParsingUnknown is
 * refused before anything is emitted, and any other constant becomes its value string. Only Json
 * decoders and encoders are accepted.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ECertificateType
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

internal object ECertificateTypeSerializer : KSerializer<ECertificateType> {
    /**
     * This is a getter, so a new STRING descriptor is built on every read. The STRING kind tells
     * the format that this type appears as a plain string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ECertificateType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ECertificateType {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonInput.decodeJsonElement()

        // The built-in String serializer turns the element into Kotlin text. An object or array
        // element throws here, before any lookup.
        val string = jsonInput.json.decodeFromJsonElement(String.serializer(), element)

        return ECertificateType.values().firstOrNull { it.value == string } ?: ECertificateType.ParsingUnknown
    }

    override fun serialize(encoder: Encoder, value: ECertificateType) {


        if(value == ECertificateType.ParsingUnknown){
            throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
        }

        val jsonOutput = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOutput.json.encodeToJsonElement(String.serializer(), value.value)
        jsonOutput.encodeJsonElement(element)
    }
}
