/*
 * Serializes Link values as JSON and picks the concrete subtype when decoding. Decoding needs a
 * JSON decoder and a JSON object, and fails with SerializationException otherwise. The object is
 * then decoded a second time with either the LinkClaim or the LinkContract serializer. Encoding
 * hands the value to the serializer of its runtime subtype.
 */
package app.fileupload.serializers

import fr.melrovik.database.business.fileUpload.entity.Link
import fr.melrovik.database.business.fileUpload.entity.LinkClaim
import fr.melrovik.database.business.fileUpload.entity.LinkContract
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object LinkPolymorphicSerializer : KSerializer<Link> {
    override fun deserialize(decoder: Decoder): Link {
        val jsonDecoder = (decoder as? JsonDecoder)
            ?: throw SerializationException("Can't decode the source because this is not in json format")

        val jsonElement = jsonDecoder.decodeJsonElement()

        val jsonObject = (jsonElement as? JsonObject)
            ?: throw SerializationException("Can't decode the source because this is not in json object")

        // A link carrying a claim id is a claim link, any other one is a contract link
        val claimIdElement = jsonObject["claimId"]?.jsonPrimitive?.contentOrNull

        // For example, {"claimId":"42"} becomes a LinkClaim, while a missing claimId or
        // {"claimId":null} becomes a LinkContract, because contentOrNull is null for JSON null. A
        // claimId holding an object or array throws in jsonPrimitive.
        return if (claimIdElement != null) {
            jsonDecoder.json.decodeFromJsonElement(LinkClaim.serializer(), jsonObject)
        } else {
            jsonDecoder.json.decodeFromJsonElement(LinkContract.serializer(), jsonObject)
        }
    }

    override fun serialize(encoder: Encoder, value: Link) {
        when (value) {
            is LinkClaim -> encoder.encodeSerializableValue(LinkClaim.serializer(), value)
            is LinkContract -> encoder.encodeSerializableValue(LinkContract.serializer(), value)
        }
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("Link", PrimitiveKind.STRING)
}
