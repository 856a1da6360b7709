/*
 * Encodes EMotorbikeCategory as its value string and decodes it back, using kotlinx Json element
 * calls. Any string without a matching entry is read as ParsingUnknown; serialize throws for
 * ParsingUnknown before writing anything, so that entry can come in but never goes out.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EMotorbikeCategory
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

object EMotorbikeCategorySerializer : KSerializer<EMotorbikeCategory> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EMotorbikeCategory", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): EMotorbikeCategory {
    // The cast fails for non-JSON formats, which then get a SerializationException instead of a
    // decoded value.
    val jsonDecoder = decoder as? JsonDecoder
        ?: throw SerializationException("Can't decode the source because this is not in json format")
    val jsonElement = jsonDecoder.decodeJsonElement()
    val stringValue = jsonDecoder.json.decodeFromJsonElement<String>(jsonElement)
    // For example, if the JSON holds a string that equals no entry's value, find returns null and
    // the elvis operator supplies ParsingUnknown.
    return EMotorbikeCategory.values().find { it.value == stringValue } ?: EMotorbikeCategory.ParsingUnknown
  }

  override fun serialize(encoder: Encoder, obj: EMotorbikeCategory) {
    if (obj == EMotorbikeCategory.ParsingUnknown) {
      throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
    }
    val jsonEncoder = encoder as? JsonEncoder
        ?: throw SerializationException("Can't encode the source because this is not in json format")
    // Converting with the encoder's own Json instance keeps its configuration for the written
    // string.
    val jsonElement = jsonEncoder.json.encodeToJsonElement<String>(obj.value)
    jsonEncoder.encodeJsonElement(jsonElement)
  }
}
