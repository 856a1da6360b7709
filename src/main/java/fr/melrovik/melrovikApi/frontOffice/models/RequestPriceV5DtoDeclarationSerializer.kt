/*
 * Decodes a JSON object into one of four Declaration wrappers by trying each candidate DTO
 * serializer on it, and accepts the result only when exactly one succeeds. Encoding writes just
 * the wrapped DTO with no type marker, so reading it back relies on the fields alone to tell the
 * shapes apart.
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

object RequestPriceV5DtoDeclarationSerializer : KSerializer<Declaration> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "RequestPriceV5DtoDeclaration",
            PrimitiveKind.STRING
        )

    /**
     * Errors are caught for each attempt, so all four candidates are always tried. For example,
     * JSON that matches only the house DTO yields HouseDeclaration, while JSON that matches both
     * car and motorbike is rejected.
     */
    override fun deserialize(decoder: Decoder): Declaration {
        val successes = mutableListOf<Declaration>()
        var lastFailure: Exception? = null

        // Only JSON can be decoded here, because the object must be read once as a JsonElement and
        // then reused for every attempt.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")

        // Try every declaration type; exactly one of them must match
        try {
            val car = jsonDecoder.json.decodeFromJsonElement(CarDeclarationV5Dto.serializer(), jsonObject)
            successes.add(Declaration.CarDeclaration(car))
        } catch (exception: Exception) {
            lastFailure = exception
        }

        try {
            val house = jsonDecoder.json.decodeFromJsonElement(HouseDeclarationDto.serializer(), jsonObject)
            successes.add(Declaration.HouseDeclaration(house))
        } catch (exception: Exception) {
            lastFailure = exception
        }
        try {
            val bike = jsonDecoder.json.decodeFromJsonElement(MotorbikeDeclarationDto.serializer(), jsonObject)
            successes.add(Declaration.MotorbikeDeclaration(bike))
        } catch (exception: Exception) {
            lastFailure = exception
        }
        try {
            val phone = jsonDecoder.json.decodeFromJsonElement(PhoneDeclarationDto.serializer(), jsonObject)
            successes.add(Declaration.PhoneDeclaration(phone))
        } catch (exception: Exception) {
            lastFailure = exception
        }

        // If nothing matched, the exception from the phone attempt, which is tried last, is
        // rethrown, so the earlier errors are lost.
        if (lastFailure != null && successes.isEmpty()) { // we are throwing exception if all the failed
            throw lastFailure
        }

        // Two or more matches mean the JSON fits several shapes, and this is treated as an error
        // rather than picking one by order.
        if (successes.size > 1) {
            throw SerializationException("Many decoding objects match to resolve RequestPriceV5DtoDeclaration!")
        }

        return successes.firstOrNull()
            ?: throw SerializationException("Unable to decode instance of RequestPriceV5DtoDeclaration!")
    }

    /**
     * Dispatches on the wrapper's runtime type and writes only the inner DTO.
     */
    override fun serialize(encoder: Encoder, value: Declaration) {
        when (value) {
            is Declaration.CarDeclaration -> encoder.encodeSerializableValue(CarDeclarationV5Dto.serializer(), value.value)
            is Declaration.HouseDeclaration -> encoder.encodeSerializableValue(HouseDeclarationDto.serializer(), value.value)
            is Declaration.MotorbikeDeclaration -> encoder.encodeSerializableValue(MotorbikeDeclarationDto.serializer(), value.value)
            is Declaration.PhoneDeclaration -> encoder.encodeSerializableValue(PhoneDeclarationDto.serializer(), value.value)
        }
    }
}
