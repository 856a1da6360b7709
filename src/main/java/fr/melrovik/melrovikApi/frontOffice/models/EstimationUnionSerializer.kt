/*
 * Turns a JSON object into an EstimationUnion by running all four estimation DTO serializers on it
 * and requiring that exactly one succeeds, and encodes a variant as its bare DTO. Non-JSON
 * decoders and JSON that is not an object are rejected up front. The attempt order only affects
 * which failure surfaces when nothing matches.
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
object EstimationUnionSerializer : KSerializer<EstimationUnion> {
    /**
     * buildSerialDescriptor is internal API, hence the class-level opt-in.
     */
    override val descriptor: SerialDescriptor = buildSerialDescriptor("PatchContractDtoEstimation", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): EstimationUnion {
        val jsonInput = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")

        val jsonObject = jsonInput.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Can't decode the source because this is not in json object")
        val res : MutableList<EstimationUnion> = mutableListOf()        
        // Holds only the latest caught failure, and each failing attempt overwrites it.
        var ex: Exception? = null

        // Every variant is tried; exactly one of them must match
        try {
            // Example: an object that decodes only as CarEstimationDto leaves res with one
            // CarEstimationVariant, and that variant is returned.
            res.add(EstimationUnion.CarEstimationVariant(jsonInput.json.decodeFromJsonElement(CarEstimationDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            ex = e
        }

        try {
            res.add(EstimationUnion.EstimationVariant(jsonInput.json.decodeFromJsonElement(EstimationDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            ex = e
        }

        try {
            res.add(EstimationUnion.HouseEstimationVariant(jsonInput.json.decodeFromJsonElement(HouseEstimationDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            ex = e
        }

        try {
            res.add(EstimationUnion.MotorbikeEstimationVariant(jsonInput.json.decodeFromJsonElement(MotorbikeEstimationDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            ex = e
        }


        // If all four attempts fail, the MotorbikeEstimationDto error is the one thrown, because
        // it is caught last.
        if (ex != null && res.isEmpty()) throw ex
        // Two or more successful decodes mean the input is ambiguous, so it is rejected instead of
        // taking the first match.
        if (res.size > 1) throw SerializationException("Many decoding objects match to resolve PatchContractDtoEstimation!")
        else return res.firstOrNull() ?: throw SerializationException("Unable to decode instance of PatchContractDtoEstimation!")
    }

    /**
     * Writes the DTO with its own serializer and no wrapper, so JSON produced here carries no
     * marker of which variant it came from.
     */
    override fun serialize(encoder: Encoder, value: EstimationUnion) {
        when(value) {
            is EstimationUnion.HouseEstimationVariant -> encoder.encodeSerializableValue(HouseEstimationDto.serializer(), value.value)
            is EstimationUnion.CarEstimationVariant -> encoder.encodeSerializableValue(CarEstimationDto.serializer(), value.value)
            is EstimationUnion.EstimationVariant -> encoder.encodeSerializableValue(EstimationDto.serializer(), value.value)
            is EstimationUnion.MotorbikeEstimationVariant -> encoder.encodeSerializableValue(MotorbikeEstimationDto.serializer(), value.value)
        }
    }
}
