/*
 * Encodes a PatchSimulationDtoEstimation as the JSON of its wrapped DTO, and decodes it by trying
 * every estimation serializer on the same JSON object. Because the output has no tag, the decoded
 * variant is whichever single serializer accepts the object. Decoding fails when none or more than
 * one does. Callers must use a Json format, since any other decoder is rejected.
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

object PatchSimulationDtoEstimationSerializer : KSerializer<PatchSimulationDtoEstimation> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("PatchSimulationDtoEstimation", PrimitiveKind.STRING)

    /**
     * The motorbike branch differs only in its braces. Every branch writes the inner value alone,
     * so the serialized form of TypeEstimationDto is plain EstimationDto JSON.
     */
    override fun serialize(encoder: Encoder, value: PatchSimulationDtoEstimation) {
        // Serialize the value as exact subtype
        when (value) {
            is PatchSimulationDtoEstimation.TypeCarEstimationDto ->
                    encoder.encodeSerializableValue(CarEstimationDto.serializer(), value.value)
            is PatchSimulationDtoEstimation.TypeEstimationDto ->
                    encoder.encodeSerializableValue(EstimationDto.serializer(), value.value)
            is PatchSimulationDtoEstimation.TypeHouseEstimationDto ->
                    encoder.encodeSerializableValue(HouseEstimationDto.serializer(), value.value)
            is PatchSimulationDtoEstimation.TypeMotorbikeEstimationDto -> {
                encoder.encodeSerializableValue(MotorbikeEstimationDto.serializer(), value.value)
            }
        }
    }

    override fun deserialize(decoder: Decoder): PatchSimulationDtoEstimation {
        val input = decoder as? JsonDecoder ?:
        throw SerializationException("Can't decode the source because this is not in json format")

        // Only a JSON object is accepted; arrays, primitives and null fail before any variant is
        // tried. Each attempt below decodes this one tree.
        val tree = input.decodeJsonElement()

        if (tree !is JsonObject) {
            throw SerializationException("Can't decode the source because this is not in json object")
        } else {
            // Try every variant; only the last failure is kept
            val result = mutableListOf<PatchSimulationDtoEstimation>()
            var lastException: Exception? = null
            try {
                result.add(
                        PatchSimulationDtoEstimation.TypeCarEstimationDto(
                                input.json.decodeFromJsonElement(CarEstimationDto.serializer(), tree)
                        )
                )
            } catch (e: Exception) {
                lastException = e
            }
            // The general EstimationDto is tried the same way as the specific ones. An object that
            // also fits one of them leaves two entries in result and ends in the ambiguity error
            // below.
            try {
                result.add(
                        PatchSimulationDtoEstimation.TypeEstimationDto(
                                input.json.decodeFromJsonElement(EstimationDto.serializer(), tree)
                        )
                )
            } catch (e: Exception) {
                lastException = e
            }
            try {
                result.add(
                        PatchSimulationDtoEstimation.TypeHouseEstimationDto(
                                input.json.decodeFromJsonElement(HouseEstimationDto.serializer(), tree)
                        )
                )
            } catch (e: Exception) {
                lastException = e
            }
            try {
                result.add(
                        PatchSimulationDtoEstimation.TypeMotorbikeEstimationDto(
                                input.json.decodeFromJsonElement(MotorbikeEstimationDto.serializer(), tree)
                        )
                )
            } catch (e: Exception) {
                lastException = e
            }
            // An empty result means all four attempts threw, so the motorbike error is rethrown,
            // not the car error.
            if (lastException != null && result.isEmpty()) {
                throw lastException
            }
            if (result.size > 1) {
                throw SerializationException("Many decoding objects match to resolve PatchSimulationDtoEstimation!")
            }
            // By this point result holds exactly one entry: an empty list has already thrown
            // above, and two or more have thrown at the size check.
            return result.firstOrNull()
                    ?: throw SerializationException("Unable to decode instance of PatchSimulationDtoEstimation!")
        }
    }
}
