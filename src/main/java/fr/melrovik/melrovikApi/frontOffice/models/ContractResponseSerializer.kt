/*
 * Decodes a JSON contract object into the ContractResponse subtype chosen by its productType
 * string, and encodes a ContractResponse back as its wrapped DTO alone. Decoding first reads the
 * whole object as a JsonObject, then hands that same object to the chosen DTO serializer, so the
 * discriminator key stays in the input the DTO sees.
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
import kotlinx.serialization.json.jsonPrimitive

object ContractResponseSerializer : KSerializer<ContractResponse> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("GetOneContractsResponse", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ContractResponse {
        // Only JSON decoders are accepted; any other format fails here before anything is read.
        val jsonDecoder : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonObject : JsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")
        // A missing productType and a JSON null both give null, which reaches the null branch
        // below; any other unknown string reaches else.
        val discValue : String? = jsonObject.get("productType")?.jsonPrimitive?.contentOrNull

        // Five codes map to four subtypes: both CONTRACT_TYPE_MRH_ESTIMATE and
        // CONTRACT_TYPE_PNO_ESTIMATE decode as HouseContract, so after decoding the two can no
        // longer be told apart by subtype.
        when (discValue) {
            "CONTRACT_TYPE_CAR_ESTIMATE" -> return ContractResponse.QuaviNix(jsonDecoder.json.decodeFromJsonElement(QuaviNixDto.serializer(), jsonObject))
            "CONTRACT_TYPE_MRH_ESTIMATE" -> return ContractResponse.HouseContract(jsonDecoder.json.decodeFromJsonElement(HouseContractDto.serializer(), jsonObject))
            "CONTRACT_TYPE_MBK_ESTIMATE" -> return ContractResponse.MotorbikeContract(jsonDecoder.json.decodeFromJsonElement(MotorbikeContractDto.serializer(), jsonObject))
            "CONTRACT_TYPE_PNO_ESTIMATE" -> return ContractResponse.HouseContract(jsonDecoder.json.decodeFromJsonElement(HouseContractDto.serializer(), jsonObject))
            "CONTRACT_TYPE_TEL_ESTIMATE" -> return ContractResponse.PhoneContract(jsonDecoder.json.decodeFromJsonElement(PhoneContractDto.serializer(), jsonObject))
            null -> throw SerializationException("Can't decode the source because this object does not contains the discriminator")
            else -> throw SerializationException("Can't decode the source because this object does not match with discriminator values")
        }
    }

    /**
     * No productType is written here; the output holds only what the DTO's own serializer emits.
     */
    override fun serialize(encoder: Encoder, value: ContractResponse) {
        when (value) {
            is ContractResponse.QuaviNix -> encoder.encodeSerializableValue(QuaviNixDto.serializer(), value.value)
            is ContractResponse.HouseContract -> encoder.encodeSerializableValue(HouseContractDto.serializer(), value.value)
            is ContractResponse.MotorbikeContract -> encoder.encodeSerializableValue(MotorbikeContractDto.serializer(), value.value)
            is ContractResponse.PhoneContract -> encoder.encodeSerializableValue(PhoneContractDto.serializer(), value.value)
        }
    }
}
