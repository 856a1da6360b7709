/*
 * Turns a JSON object into one of the PatchSimulationDtoPartialEstimate variants by reading its
 * productType string, then decoding the whole object with the matching DTO serializer. Writing
 * goes the other way: the wrapped DTO is encoded on its own. Decoding needs a JsonDecoder because
 * it first reads the raw JsonElement. It then reuses that decoder's Json instance for the second
 * pass, so the variant DTO is decoded with the caller's configuration. Five productType codes are
 * accepted, and two of them lead to the house variant.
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
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * buildSerialDescriptor is marked as internal API in kotlinx.serialization, so the object opts in
 * to call it.
 */
@OptIn(InternalSerializationApi::class)
object PatchSimulationSimulationsResponseSerializer : KSerializer<PatchSimulationDtoPartialEstimate> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("PatchSimulationSimulationsResponse", PrimitiveKind.STRING)

    /**
     * The input is read twice: first as a generic JsonElement to inspect productType, then from
     * that tree by the chosen DTO serializer, which still sees the productType field.
     */
    override fun deserialize(decoder: Decoder): PatchSimulationDtoPartialEstimate {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")
        val productTypeElement = jsonObject.get("productType") ?: throw SerializationException("Can't decode the source because this object does not contains the discriminator")
        // A productType of JSON null has no content and is rejected the same way as a missing key,
        // while a non-primitive value such as an object makes jsonPrimitive throw instead.
        val productType = productTypeElement.jsonPrimitive.contentOrNull ?: throw SerializationException("Can't decode the source because this object does not contains the discriminator")
        return when(productType) {
            "CONTRACT_TYPE_MRH_ESTIMATE" -> {
                val v = jsonDecoder.json.decodeFromJsonElement(PartialHouseEstimateDto.serializer(), jsonObject)
                PatchSimulationDtoPartialEstimate.PartialHouseEstimateVariant(value=v)
            }
            "CONTRACT_TYPE_CAR_ESTIMATE" -> {
                val v = jsonDecoder.json.decodeFromJsonElement(PartialCarEstimateDto.serializer(), jsonObject)
                PatchSimulationDtoPartialEstimate.PartialCarEstimateVariant(value=v)
            }
            "CONTRACT_TYPE_PNO_ESTIMATE" -> {
                // The PNO code decodes into the same house variant as the MRH code, so after
                // decoding the two cannot be told apart by variant type alone.
                val v = jsonDecoder.json.decodeFromJsonElement(PartialHouseEstimateDto.serializer(), jsonObject)
                PatchSimulationDtoPartialEstimate.PartialHouseEstimateVariant(value=v)
            }
            "CONTRACT_TYPE_TEL_ESTIMATE" -> {
                val v = jsonDecoder.json.decodeFromJsonElement(PartialPhoneEstimateDto.serializer(), jsonObject)
                PatchSimulationDtoPartialEstimate.PartialPhoneEstimateVariant(value=v)
            }
            "CONTRACT_TYPE_MBK_ESTIMATE" -> {
                val v = jsonDecoder.json.decodeFromJsonElement(PartialMotorbikeEstimateDto.serializer(), jsonObject)
                PatchSimulationDtoPartialEstimate.PartialMotorbikeEstimateVariant(value=v)
            }
            else -> {
                throw SerializationException("Can't decode the source because this object does not match with discriminator values")
            }
        }
    }
    /**
     * Writes the wrapped DTO directly, with no wrapper object and no added discriminator. The when
     * covers the sealed class exhaustively, so a new variant will not compile until a branch is
     * added here.
     */
    override fun serialize(encoder: Encoder, obj: PatchSimulationDtoPartialEstimate) {
        when(obj) {
            is PatchSimulationDtoPartialEstimate.PartialCarEstimateVariant -> {
                encoder.encodeSerializableValue(PartialCarEstimateDto.serializer(), obj.value)
            }
            is PatchSimulationDtoPartialEstimate.PartialHouseEstimateVariant -> {
                encoder.encodeSerializableValue(PartialHouseEstimateDto.serializer(), obj.value)
            }
            is PatchSimulationDtoPartialEstimate.PartialMotorbikeEstimateVariant -> {
                encoder.encodeSerializableValue(PartialMotorbikeEstimateDto.serializer(), obj.value)
            }
            is PatchSimulationDtoPartialEstimate.PartialPhoneEstimateVariant -> {
                encoder.encodeSerializableValue(PartialPhoneEstimateDto.serializer(), obj.value)
            }
        }
    }
}
