/*
 * Decodes a JSON object into one of three RequestPriceDtoVariability cases by trying the car,
 * house and motorbike DTO serializers on the same element, and encodes by handing the wrapped DTO
 * to its own serializer. Decoding works only through a JsonDecoder and only on a JSON object. Each
 * decoding attempt is independent, and a failure is recorded rather than stopping the others. A
 * value is returned only when exactly one of the three attempts succeeds.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

@OptIn(ExperimentalSerializationApi::class)
object RequestPriceDtoVariabilitiesInnerSerializer : KSerializer<RequestPriceDtoVariability> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RequestPriceDtoVariabilitiesInner", PrimitiveKind.STRING)

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoVariability {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonElement = jsonDecoder.decodeJsonElement()
        if (jsonElement !is JsonObject) {
            throw SerializationException("Can't decode the source because this is not in json object")
        }
        val matched: MutableList<fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoVariability> = ArrayList()
        // Holds the most recent failure and is rethrown only when no attempt succeeded, so partial
        // failures are ignored once one shape matches.
        var backupException: Exception? = null

        try {
            val deserialized = jsonDecoder.json.decodeFromJsonElement(CarVariabilityDto.serializer(), jsonElement )
            matched.add(RequestPriceDtoVariability.CarVariability(deserialized))
        } catch (e: Exception) {
            backupException = e
        }

        try {
            val deserialized = jsonDecoder.json.decodeFromJsonElement(HouseVariabilityDto.serializer(), jsonElement )
            matched.add(RequestPriceDtoVariability.HouseVariability(deserialized))
        } catch (e: Exception) {
            backupException = e
        }

        try {
            val deserialized = jsonDecoder.json.decodeFromJsonElement(MotorbikeVariabilityDto.serializer(), jsonElement )
            matched.add(RequestPriceDtoVariability.MotorbikeVariability(deserialized))
        } catch (e: Exception) {
            backupException = e
        }

        // Example: if car and house fail but motorbike succeeds, matched holds one entry and that
        // value is returned; if all three fail, the motorbike exception, being the last one
        // stored, is thrown.
        backupException?.let {
            if (matched.isEmpty()) {
                throw it
            }
        }
        return when (matched.size) {
            0 -> {
                matched.firstOrNull() ?: throw SerializationException("Unable to decode instance of RequestPriceDtoVariabilitiesInner!")
            }
            1 -> {
                matched.first()
            }
            else -> {
                // An object that decodes as two shapes, such as both car and house, is rejected
                // here rather than resolved by the order of the attempts.
                throw SerializationException("Many decoding objects match to resolve RequestPriceDtoVariabilitiesInner!")
            }
        }
    }

    /**
     * Writes only the inner DTO with no type marker, so reading it back relies on the three shapes
     * being told apart by the attempts in deserialize.
     */
    override fun serialize(encoder: Encoder, obj: RequestPriceDtoVariability) {
        when(obj) {
            is RequestPriceDtoVariability.CarVariability -> encoder.encodeSerializableValue(CarVariabilityDto.serializer(), obj.value)
            is RequestPriceDtoVariability.HouseVariability -> encoder.encodeSerializableValue(HouseVariabilityDto.serializer(), obj.value)
            is RequestPriceDtoVariability.MotorbikeVariability -> encoder.encodeSerializableValue(MotorbikeVariabilityDto.serializer(), obj.value)
        }
    }
}
