/*
 * Decodes a JSON object into PhoneEstimateDtoInfluences by trying each of the three influence DTO
 * serializers in turn and keeping the variants that succeed. Encoding writes a variant's wrapped
 * DTO alone. There is no discriminator, so the object must be accepted by exactly one serializer.
 * Which variant results therefore depends on the field rules of those DTOs and on the Json
 * instance taken from the decoder.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class)
object PhoneEstimateDtoInfluencesSerializer : KSerializer<PhoneEstimateDtoInfluences> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("PhoneEstimateDtoInfluences", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PhoneEstimateDtoInfluences {
        // Collects every variant whose serializer accepted the object, and its size decides the
        // outcome after all three attempts.
        val l = mutableListOf<PhoneEstimateDtoInfluences>()
        // Holds only the most recent failure, so when nothing matches, the exception rethrown is
        // the one from the motorbike attempt.
        var ex: Exception? = null
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")
        try {
            val v = jsonDecoder.json.decodeFromJsonElement(PartialCarEstimateInfluenceDto.serializer(), jsonObject)
            l.add(PhoneEstimateDtoInfluences.TypePartialCarEstimateInfluenceDto(value=v))
        } catch (ex1: Exception) {
            ex = ex1
        }
        try {
            val v = jsonDecoder.json.decodeFromJsonElement(PartialHouseEstimateInfluenceDto.serializer(), jsonObject)
            l.add(PhoneEstimateDtoInfluences.TypePartialHouseEstimateInfluenceDto(value=v))
        } catch (ex1: Exception) {
            ex = ex1
        }
        try {
            val v = jsonDecoder.json.decodeFromJsonElement(PartialMotorbikeEstimateInfluenceDto.serializer(), jsonObject)
            l.add(PhoneEstimateDtoInfluences.TypePartialMotorbikeEstimateInfluenceDto(value=v))
        } catch (ex1: Exception) {
            ex = ex1
        }
        // For example, if car fails but house succeeds, the car error is dropped and decoding
        // continues. If all three fail, l is empty and the motorbike error is thrown.
        if (ex != null && l.isEmpty()) {
            throw ex
        }
        // If, say, both the car and house serializers accept the object, l has two entries and
        // this throws instead of picking the first.
        if (l.size > 1) {
            throw SerializationException("Many decoding objects match to resolve PhoneEstimateDtoInfluences!")
        }
        return l.firstOrNull() ?: throw SerializationException("Unable to decode instance of PhoneEstimateDtoInfluences!")
    }
    override fun serialize(encoder: Encoder, obj: PhoneEstimateDtoInfluences) {
        when(obj) {
            is PhoneEstimateDtoInfluences.TypePartialCarEstimateInfluenceDto -> {
                encoder.encodeSerializableValue(PartialCarEstimateInfluenceDto.serializer(), obj.value)
            }
            is PhoneEstimateDtoInfluences.TypePartialHouseEstimateInfluenceDto -> {
                encoder.encodeSerializableValue(PartialHouseEstimateInfluenceDto.serializer(), obj.value)
            }
            is PhoneEstimateDtoInfluences.TypePartialMotorbikeEstimateInfluenceDto -> {
                encoder.encodeSerializableValue(PartialMotorbikeEstimateInfluenceDto.serializer(), obj.value)
            }
        }
    }
}
