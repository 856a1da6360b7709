/*
 * Converts a JSON object to and from one of four PartialDeclarationType variants: car, house,
 * motorbike and phone. Decoding gives the same object to each DTO serializer in turn, using the
 * decoder's own Json instance, and records every success and every failure. It then keeps the
 * success only if there is exactly one. Encoding switches on the variant and writes the wrapped
 * value with that DTO's serializer, so the output carries no marker naming the variant.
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

object ValidateDeclarationBodyDtoV2DeclarationSerializer : KSerializer<PartialDeclarationType> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ValidateDeclarationBodyDtoV2Declaration", PrimitiveKind.STRING)

    // Tries every declaration type against the JSON object; exactly one of them has to match.
    override fun deserialize(decoder: Decoder): PartialDeclarationType {

        val errors: MutableList<Exception> = ArrayList()
        val results: MutableList<PartialDeclarationType> = ArrayList()

        // Only JSON formats are accepted, because the body has to be read as a tree before a
        // subtype can be chosen.
        val jsonDecoder: JsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // The element is read once and reused for all four attempts; arrays, primitives and null
        // are rejected here.
        val element: JsonObject = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Can't decode the source because this is not in json object")

        // A failed attempt is recorded instead of rethrown, so the remaining subtypes are still
        // tried.
        try {
            val serializer: PartialCarDeclarationDto = jsonDecoder.json.decodeFromJsonElement<PartialCarDeclarationDto>(PartialCarDeclarationDto.serializer(), element)
            results += PartialDeclarationType.CarDeclaration(serializer)
        } catch (e: Exception) {
            errors += e
        }

        try {
            val serializer: PartialHouseDeclarationDto = jsonDecoder.json.decodeFromJsonElement<PartialHouseDeclarationDto>(PartialHouseDeclarationDto.serializer(), element)
            results += PartialDeclarationType.HouseDeclaration(serializer)
        } catch (e: Exception) {
            errors += e
        }

        try {
            val serializer: PartialMotorbikeDeclarationDto = jsonDecoder.json.decodeFromJsonElement<PartialMotorbikeDeclarationDto>(PartialMotorbikeDeclarationDto.serializer(), element)
            results += PartialDeclarationType.MotorbikeDeclaration(serializer)
        } catch (e: Exception) {
            errors += e
        }

        try {
            val serializer: PartialPhoneDeclarationDto = jsonDecoder.json.decodeFromJsonElement<PartialPhoneDeclarationDto>(PartialPhoneDeclarationDto.serializer(), element)
            results += PartialDeclarationType.PhoneDeclaration(serializer)
        } catch (e: Exception) {
            errors += e
        }

        // Each of the four attempts adds either a result or an error, so if all four fail, the
        // phone attempt's error is rethrown because it was recorded last.
        if (results.isEmpty() and errors.isNotEmpty()) {
            throw errors.last()
        }
        // For example, an object that decodes as both a car and a motorbike DTO yields two results
        // and is refused, not resolved to either one.
        if (results.size > 1) {
            throw SerializationException("Many decoding objects match to resolve ValidateDeclarationBodyDtoV2Declaration!")
        }
        return results.firstOrNull()
            ?: throw SerializationException("Unable to decode instance of ValidateDeclarationBodyDtoV2Declaration!")
    }

    /**
     * Decoding this output again succeeds only while its fields fit exactly one of the four DTOs.
     */
    override fun serialize(encoder: Encoder, obj: PartialDeclarationType) {
        return when (obj) {
            is PartialDeclarationType.CarDeclaration -> encoder.encodeSerializableValue(PartialCarDeclarationDto.serializer(), obj.value)
            is PartialDeclarationType.HouseDeclaration -> encoder.encodeSerializableValue(PartialHouseDeclarationDto.serializer(), obj.value)
            is PartialDeclarationType.MotorbikeDeclaration -> encoder.encodeSerializableValue(PartialMotorbikeDeclarationDto.serializer(), obj.value)
            is PartialDeclarationType.PhoneDeclaration -> encoder.encodeSerializableValue(PartialPhoneDeclarationDto.serializer(), obj.value)
        }
    }
}
