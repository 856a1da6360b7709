/*
 * Decodes a JSON estimate into the matching EstimateType case by reading its productType string,
 * and encodes an EstimateType back as its wrapped DTO. Decoding needs a JsonDecoder and a JSON
 * object, which is then decoded whole, productType included, into the chosen DTO. Two product
 * types map to the house case.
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
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

object RequestPriceSimulationsResponseSerializer : KSerializer<EstimateType> {

    /**
     * Reads the object once as a JsonElement so the discriminator can be checked before picking a
     * DTO; the same Json instance then decodes it, keeping its configuration.
     */
    override fun deserialize(decoder: Decoder): EstimateType {
        // Only JSON formats work, since the element tree is needed to look at productType first.
        val jsonInput = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        val json = jsonInput.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Can't decode the source because this is not in json object")
        // A missing key or a JSON null value both end here with a SerializationException; the
        // value must be a primitive, as jsonPrimitive accepts nothing else.
        val contractType = json["productType"]?.jsonPrimitive?.contentOrNull
            ?: throw SerializationException("Can't decode the source because this object does not contains the discriminator")
        // Matching is exact and case-sensitive; for example productType
        // "CONTRACT_TYPE_CAR_ESTIMATE" yields CarEstimateType, while any unlisted string throws.
        return when (contractType) {
            "CONTRACT_TYPE_MRH_ESTIMATE" -> {
                val estimate = jsonInput.json.decodeFromJsonElement<HouseEstimateDto>(json)
                EstimateType.HouseEstimateType(estimate)
            }

            "CONTRACT_TYPE_TEL_ESTIMATE" -> {
                val estimate = jsonInput.json.decodeFromJsonElement<PhoneEstimateDto>(json)
                EstimateType.PhoneEstimateType(estimate)
            }

            "CONTRACT_TYPE_CAR_ESTIMATE" -> {
                val estimate = jsonInput.json.decodeFromJsonElement<CarEstimateDto>(json)
                EstimateType.CarEstimateType(estimate)
            }

            "CONTRACT_TYPE_PNO_ESTIMATE" -> {
                // PNO shares the house DTO, so after decoding it can't be told apart from MRH and
                // serializes through the house branch.
                val estimate =
                    jsonInput.json.decodeFromJsonElement<HouseEstimateDto>(json)//We use HouseEstimate
                EstimateType.HouseEstimateType(estimate)
            }

            "CONTRACT_TYPE_MBK_ESTIMATE" -> {
                val estimate =
                    jsonInput.json.decodeFromJsonElement<MotorbikeEstimateDto>(json)
                EstimateType.MotorbikeEstimateType(estimate)
            }

            else -> throw SerializationException("Can't decode the source because this object does not match with discriminator values")
        }
    }

    /**
     * Writes only the wrapped DTO with its own serializer; no discriminator is added here, so
     * productType appears only if the DTO itself carries it.
     */
    override fun serialize(encoder: Encoder, value: EstimateType) {
        return when (value) {
            is EstimateType.HouseEstimateType -> encoder.encodeSerializableValue(
                HouseEstimateDto.serializer(),
                value.value
            )

            is EstimateType.CarEstimateType -> encoder.encodeSerializableValue(
                CarEstimateDto.serializer(),
                value.value
            )

            is EstimateType.MotorbikeEstimateType -> encoder.encodeSerializableValue(
                MotorbikeEstimateDto.serializer(),
                value.value
            )

            is EstimateType.PhoneEstimateType -> encoder.encodeSerializableValue(
                PhoneEstimateDto.serializer(),
                value.value
            )
        }
    }

    /**
     * Built again on each access and reports a primitive string kind under the name
     * RequestPriceSimulationsResponse.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "RequestPriceSimulationsResponse",
            PrimitiveKind.STRING
        )

}
