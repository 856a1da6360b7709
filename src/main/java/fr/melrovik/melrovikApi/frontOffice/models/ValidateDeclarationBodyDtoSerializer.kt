/*
 * Decodes a JSON object into one of four PartialDeclarationDto cases by trying each concrete
 * partial declaration serializer in turn. It encodes a case by handing its wrapped value to that
 * value's own serializer. Decoding needs a JSON decoder because it reads the whole element once
 * and re-decodes it with the decoder's own Json configuration.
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

internal object ValidateDeclarationBodyDtoSerializer : KSerializer<PartialDeclarationDto> {
    // Tries every declaration type; exactly one of them must match the source object.
    override fun deserialize(decoder: Decoder): PartialDeclarationDto {
        // Each failed attempt's exception is kept so that a real cause can be rethrown if nothing
        // matches.
        val errors = mutableListOf<Exception>()
        val decodingObjects = mutableListOf<PartialDeclarationDto>()
        // Only JSON input is accepted, since the attempts below need the raw element and the
        // decoder's Json instance.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")
        // The element is read once and reused by all four attempts; a JSON array or primitive is
        // rejected here.
        val sourceJsonObject = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Can't decode the source because this is not in json object")

        // Which case wins depends only on which serializer accepts the object, so each DTO's
        // strictness, such as required fields and unknown keys under the Json settings, decides
        // the result.
        try {
            decodingObjects.add(
                PartialDeclarationDto.CarDeclarationCase(
                    jsonDecoder.json.decodeFromJsonElement(
                        PartialCarDeclarationDto.serializer(),
                        sourceJsonObject
                    )
                )
            )
        } catch (e: Exception) {
            errors.add(e)
        }

        try {
            decodingObjects.add(
                PartialDeclarationDto.HouseDeclarationCase(
                    jsonDecoder.json.decodeFromJsonElement(
                        PartialHouseDeclarationDto.serializer(),
                        sourceJsonObject
                    )
                )
            )
        } catch (e: Exception) {
            errors.add(e)
        }

        try {
            decodingObjects.add(
                PartialDeclarationDto.MotorbikeDeclarationCase(
                    jsonDecoder.json.decodeFromJsonElement(
                        PartialMotorbikeDeclarationDto.serializer(),
                        sourceJsonObject
                    )
                )
            )
        } catch (e: Exception) {
            errors.add(e)
        }

        try {
            decodingObjects.add(
                PartialDeclarationDto.PhoneDeclarationCase(
                    jsonDecoder.json.decodeFromJsonElement(
                        PartialPhoneDeclarationDto.serializer(),
                        sourceJsonObject
                    )
                )
            )
        } catch (e: Exception) {
            errors.add(e)
        }

        // With no match, the last collected error is rethrown: if all four fail, the phone
        // attempt's exception surfaces.
        if (errors.isNotEmpty() && decodingObjects.isEmpty())
            throw errors.last()

        // An object accepted by two serializers, say car and motorbike, is ambiguous and ends in a
        // SerializationException.
        require(decodingObjects.size <= 1) { throw SerializationException("Many decoding objects match to resolve ValidateDeclarationBodyDtoDeclaration!") }

        return decodingObjects.firstOrNull() ?: throw SerializationException("Unable to decode instance of ValidateDeclarationBodyDtoDeclaration!")
    }

    /**
     * Writes only the wrapped DTO's fields, with no marker of the case, so reading it back relies
     * on the try-each matching above.
     */
    override fun serialize(encoder: Encoder, value: PartialDeclarationDto) {
        when (value) {
            is PartialDeclarationDto.CarDeclarationCase -> encoder.encodeSerializableValue(
                PartialCarDeclarationDto.serializer(),
                value.value
            )

            is PartialDeclarationDto.HouseDeclarationCase -> encoder.encodeSerializableValue(
                PartialHouseDeclarationDto.serializer(),
                value.value
            )

            is PartialDeclarationDto.MotorbikeDeclarationCase -> encoder.encodeSerializableValue(
                PartialMotorbikeDeclarationDto.serializer(),
                value.value
            )

            is PartialDeclarationDto.PhoneDeclarationCase -> encoder.encodeSerializableValue(
                PartialPhoneDeclarationDto.serializer(),
                value.value
            )
        }
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ValidateDeclarationBodyDtoDeclaration", PrimitiveKind.STRING)
}
