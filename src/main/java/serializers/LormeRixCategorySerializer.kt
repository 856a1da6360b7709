/*
 * Encodes ELormeRixCategory as the string stored in each constant's value and decodes by looking
 * that string up among the constants. Only kotlinx JSON decoders and encoders are supported. A
 * string with no matching constant becomes ParsingUnknown on input, and serializing ParsingUnknown
 * throws, so it is never written.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.ELormeRixCategory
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

object LormeRixCategorySerializer : KSerializer<ELormeRixCategory> {
  /**
   * Declaring STRING makes the enum a bare string in the output; each access creates a new
   * descriptor.
   */
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("ELormeRixCategory", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): ELormeRixCategory {
    // Non-JSON decoders fail here with a SerializationException.
    val jsonDecoder = decoder as? JsonDecoder
      ?: throw SerializationException("Can't decode the source because this is not in json format")
    val element = jsonDecoder.decodeJsonElement()
    // Reading through the JsonElement uses the decoder's own Json configuration to get the String.
    val source = jsonDecoder.json.decodeFromJsonElement<String>(element)
    // Returns the first constant, in declaration order, whose value is exactly the input. For
    // example, an unlisted value yields ParsingUnknown and raises no exception.
    return ELormeRixCategory.values().firstOrNull { it.value == source }
      ?: ELormeRixCategory.ParsingUnknown
  }

  override fun serialize(encoder: Encoder, obj: ELormeRixCategory) {
    // The rejection happens before the encoder is checked, so it applies to every encoder.
    if (obj == ELormeRixCategory.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !")
    val jsonEncoder = encoder as? JsonEncoder
      ?: throw SerializationException("Can't encode the source because this is not in json format")
    jsonEncoder.encodeJsonElement(
      jsonEncoder.json.encodeToJsonElement<String>(obj.value)
    )
  }
}
