/*
 * Decodes a JSON object into one of four EstimationSealedDto subtypes by trying each candidate DTO
 * serializer on the same JsonObject, since no discriminator is read. Decoding succeeds only when
 * exactly one candidate accepts the object; encoding writes the wrapped DTO with its own
 * serializer and adds no type marker.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

object CreateEstimateDtoEstimationSerializer : KSerializer<EstimationSealedDto> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CreateEstimateDtoEstimation", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EstimationSealedDto {
        // Every candidate type is tried; exactly one of them must match
        val matches = mutableListOf<EstimationSealedDto>()
        // Each failed attempt overwrites this, so only the latest failure survives; when all four
        // fail it holds the MotorbikeEstimationDto error.
        var lastException : Exception? = null
        val jsonDecoder : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonObject : JsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")

        // Whether a candidate accepts the object depends on the configuration of jsonDecoder.json,
        // such as ignoreUnknownKeys, and any Exception counts as a rejection, not only
        // SerializationException.
        try {
            matches.add(EstimationSealedDto.CarEstimation(jsonDecoder.json.decodeFromJsonElement(CarEstimationDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            lastException = e
        }

        try {
            matches.add(EstimationSealedDto.GeneralEstimation(jsonDecoder.json.decodeFromJsonElement(EstimationDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            lastException = e
        }


        try {
            matches.add(EstimationSealedDto.HouseEstimation(jsonDecoder.json.decodeFromJsonElement(HouseEstimationDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            lastException = e
        }


        try {
            matches.add(EstimationSealedDto.MotorbikeEstimation(jsonDecoder.json.decodeFromJsonElement(MotorbikeEstimationDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            lastException = e
        }


        // With no match the last candidate's error is rethrown as is, so the caller sees why
        // MotorbikeEstimationDto rejected the object, not why the other three did.
        if (lastException != null && matches.isEmpty()) {
            throw lastException
        }
        // Example: an object that both CarEstimationDto and EstimationDto accept gives two matches
        // and fails here, even though each decoding alone succeeded.
        if (matches.size > 1) {
            throw SerializationException("Many decoding objects match to resolve CreateEstimateDtoEstimation!")
        }
        return matches.firstOrNull() ?: throw SerializationException("Unable to decode instance of CreateEstimateDtoEstimation!")
    }

    override fun serialize(encoder: Encoder, value: EstimationSealedDto) {
        when (value) {
            is EstimationSealedDto.CarEstimation -> encoder.encodeSerializableValue(CarEstimationDto.serializer(), value.value)
            is EstimationSealedDto.GeneralEstimation -> encoder.encodeSerializableValue(EstimationDto.serializer(), value.value)
            is EstimationSealedDto.HouseEstimation -> encoder.encodeSerializableValue(HouseEstimationDto.serializer(), value.value)
            is EstimationSealedDto.MotorbikeEstimation -> encoder.encodeSerializableValue(MotorbikeEstimationDto.serializer(), value.value)
        }
    }
}
