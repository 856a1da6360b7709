/*
 * Resolves a declaration JSON object to one of four RequestPriceDtoDeclaration variants by trying
 * every declaration DTO serializer on the same parsed object. The result is accepted only when
 * exactly one attempt succeeds. All four attempts run even after a match, because a second match
 * must be detected to report ambiguity. Encoding writes the wrapped DTO with its own serializer
 * and no surrounding object.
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
object RequestPriceDtoDeclarationSerializer : KSerializer<RequestPriceDtoDeclaration> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("RequestPriceDtoDeclaration", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RequestPriceDtoDeclaration {
        val l = mutableListOf<RequestPriceDtoDeclaration>()
        // Overwritten by each failing attempt, so it ends up holding the error of the last
        // serializer that failed. It is thrown only if all four fail, in which case it is the
        // phone attempt's error.
        var ex: Exception? = null
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        // Any input that is not an object, such as an array or a string, stops here before any
        // variant is tried.
        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")
        // Each attempt catches Exception broadly, so a missing-field error or any other failure in
        // one DTO only rules out that variant.
        try {
            val v = jsonDecoder.json.decodeFromJsonElement(CarDeclarationDto.serializer(), jsonObject)
            l.add(RequestPriceDtoDeclaration.TypeCarDeclarationDto(value=v))
        } catch (ex1: Exception) {
            ex = ex1
        }
        try {
            val v = jsonDecoder.json.decodeFromJsonElement(HouseDeclarationDto.serializer(), jsonObject)
            l.add(RequestPriceDtoDeclaration.TypeHouseDeclarationDto(value=v))
        } catch (ex1: Exception) {
            ex = ex1
        }
        try {
            val v = jsonDecoder.json.decodeFromJsonElement(MotorbikeDeclarationDto.serializer(), jsonObject)
            l.add(RequestPriceDtoDeclaration.TypeMotorbikeDeclarationDto(value=v))
        } catch (ex1: Exception) {
            ex = ex1
        }
        try {
            val v = jsonDecoder.json.decodeFromJsonElement(PhoneDeclarationDto.serializer(), jsonObject)
            l.add(RequestPriceDtoDeclaration.TypePhoneDeclarationDto(value=v))
        } catch (ex1: Exception) {
            ex = ex1
        }
        if (ex != null && l.isEmpty()) {
            throw ex
        }
        // For example, if two of the four serializers accept the object, l.size is 2 and the call
        // fails here, even though each decoding succeeded on its own.
        if (l.size > 1) {
            throw SerializationException("Many decoding objects match to resolve RequestPriceDtoDeclaration!")
        }
        return l.firstOrNull() ?: throw SerializationException("Unable to decode instance of RequestPriceDtoDeclaration!")
    }
    override fun serialize(encoder: Encoder, obj: RequestPriceDtoDeclaration) {
        when(obj) {
            is RequestPriceDtoDeclaration.TypeCarDeclarationDto -> {
                encoder.encodeSerializableValue(CarDeclarationDto.serializer(), obj.value)
            }
            is RequestPriceDtoDeclaration.TypeHouseDeclarationDto -> {
                encoder.encodeSerializableValue(HouseDeclarationDto.serializer(), obj.value)
            }
            is RequestPriceDtoDeclaration.TypeMotorbikeDeclarationDto -> {
                encoder.encodeSerializableValue(MotorbikeDeclarationDto.serializer(), obj.value)
            }
            is RequestPriceDtoDeclaration.TypePhoneDeclarationDto -> {
                encoder.encodeSerializableValue(PhoneDeclarationDto.serializer(), obj.value)
            }
        }
    }
}
