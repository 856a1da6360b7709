/*
 * Converts a declaration variant to and from JSON without any type tag. Decoding reads one JSON
 * object and tries the car, house, motorbike and phone decoders on it in turn, keeping every
 * result that succeeds. If exactly one matches, that result is returned; if none match, the last
 * failure is rethrown; if more than one matches, it is an error. Encoding writes only the wrapped
 * DTO, so decoding must tell variants apart by their fields alone.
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

object CreateEstimateDtoDeclarationSerializer : KSerializer<CreateEstimateDeclarationDto> {
    /**
     * Example: an object that only HouseDeclarationDto accepts makes the car attempt fail and set
     * exception, then the house attempt adds one result, then motorbike and phone fail again.
     * result has size 1, so the house variant is returned and exception is ignored.
     */
    override fun deserialize(decoder: Decoder): CreateEstimateDeclarationDto {
        val result = mutableListOf<CreateEstimateDeclarationDto>()
        var exception: Exception? = null
        // Only a JSON decoder can hand back the raw element, which is needed to retry each DTO
        // decoder on the same input.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException(
            "Can't decode the source because this is not in json format"
        )
        (jsonDecoder.decodeJsonElement() as? JsonObject
                ?: throw SerializationException(
                    "Can't decode the source because this is not in json object"
                )).let { jsonObject ->
            try {
                // Every attempt decodes from the same jsonObject, so a failed attempt does not
                // consume input needed by the next. Whether a decoder rejects extra fields depends
                // on the Json instance's settings, such as ignoreUnknownKeys.
                CreateEstimateDeclarationDto.TypeCarDeclarationDto(
                    jsonDecoder.json.decodeFromJsonElement(
                        CarDeclarationDto.serializer(),
                        jsonObject
                    )
                ).let { result.add(it) }
            } catch (e: Exception) {
                // Each later failure overwrites this, so the exception rethrown below comes from
                // the last decoder that failed.
                exception = e
            }

            try {
                CreateEstimateDeclarationDto.TypeHouseDeclarationDto(
                    jsonDecoder.json.decodeFromJsonElement(
                        HouseDeclarationDto.serializer(),
                        jsonObject
                    )
                ).let { result.add(it) }
            } catch (e: Exception) {
                exception = e
            }

            try {
                CreateEstimateDeclarationDto.TypeMotorbikeDeclarationDto(
                    jsonDecoder.json.decodeFromJsonElement(
                        MotorbikeDeclarationDto.serializer(),
                        jsonObject
                    )
                ).let { result.add(it) }
            } catch (e: Exception) {
                exception = e
            }

            try {
                CreateEstimateDeclarationDto.TypePhoneDeclarationDto(
                    jsonDecoder.json.decodeFromJsonElement(
                        PhoneDeclarationDto.serializer(),
                        jsonObject
                    )
                ).let { result.add(it) }
            } catch (e: Exception) {
                exception = e
            }

            // This is checked only after all four attempts, so an input that several decoders
            // accept is reported as ambiguous rather than taking the first match.
            if (result.isEmpty()) {
                exception?.let { throw it }
            } else if (result.size > 1) {
                throw SerializationException("Many decoding objects match to resolve CreateEstimateDtoDeclaration!")
            }
        }
        if (result.isNotEmpty()) return result.first()
        throw SerializationException("Unable to decode instance of CreateEstimateDtoDeclaration!")
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("CreateEstimateDtoDeclaration", PrimitiveKind.STRING)

    /**
     * Writes the inner DTO with its own serializer and emits no marker of which variant it came
     * from.
     */
    override fun serialize(encoder: Encoder, obj: CreateEstimateDeclarationDto) {
        when (obj) {
            is CreateEstimateDeclarationDto.TypeCarDeclarationDto -> encoder.encodeSerializableValue(CarDeclarationDto.serializer(), obj.value)
            is CreateEstimateDeclarationDto.TypeHouseDeclarationDto -> encoder.encodeSerializableValue(HouseDeclarationDto.serializer(), obj.value)
            is CreateEstimateDeclarationDto.TypeMotorbikeDeclarationDto -> encoder.encodeSerializableValue(MotorbikeDeclarationDto.serializer(), obj.value)
            is CreateEstimateDeclarationDto.TypePhoneDeclarationDto -> encoder.encodeSerializableValue(PhoneDeclarationDto.serializer(), obj.value)
        }
    }
}
