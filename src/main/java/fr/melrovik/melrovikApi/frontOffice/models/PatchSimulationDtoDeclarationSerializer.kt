/*
 * Encodes a PatchSimulationDtoDeclaration as the plain JSON of the DTO it wraps, and decodes it
 * back by trial. Since serialize writes no discriminator, deserialize reads the whole JSON object
 * once. It then tries all four partial declaration serializers on that same tree and accepts the
 * result only when exactly one of them succeeds. Non-JSON decoders and non-object values are
 * rejected before any variant is tried.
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

object PatchSimulationDtoDeclarationSerializer : KSerializer<PatchSimulationDtoDeclaration> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("PatchSimulationDtoDeclaration", PrimitiveKind.STRING)

    /**
     * Each branch hands the inner value to that DTO's own serializer, so a car declaration
     * produces the same JSON as a bare PartialCarDeclarationDto. Adding a subtype to the sealed
     * class needs a branch here and a matching attempt in deserialize.
     */
    override fun serialize(encoder: Encoder, value: PatchSimulationDtoDeclaration) {
        // Serialize the value as exact subtype
        when (value) {
            is PatchSimulationDtoDeclaration.TypePartialCarDeclarationDto ->
                    encoder.encodeSerializableValue(PartialCarDeclarationDto.serializer(), value.value)
            is PatchSimulationDtoDeclaration.TypePartialHouseDeclarationDto ->
                    encoder.encodeSerializableValue(PartialHouseDeclarationDto.serializer(), value.value)
            is PatchSimulationDtoDeclaration.TypePartialMotorbikeDeclarationDto ->
                    encoder.encodeSerializableValue(PartialMotorbikeDeclarationDto.serializer(), value.value)
            is PatchSimulationDtoDeclaration.TypePartialPhoneDeclarationDto ->
                    encoder.encodeSerializableValue(PartialPhoneDeclarationDto.serializer(), value.value)
        }
    }

    override fun deserialize(decoder: Decoder): PatchSimulationDtoDeclaration {
        // The nested decodes below go through input.json, so they share the caller's Json
        // configuration. Whether an object fits one variant or several depends on that
        // configuration and on each DTO's fields.
        val input = decoder as? JsonDecoder ?:
        throw SerializationException("Can't decode the source because this is not in json format")

        val tree = input.decodeJsonElement()

        if (tree !is JsonObject) {
            throw SerializationException("Can't decode the source because this is not in json object")
        } else {
            // Try every variant; only the last failure is kept
            val result = mutableListOf<PatchSimulationDtoDeclaration>()
            // Each failing attempt overwrites this, so afterwards it holds the error from the last
            // variant that failed. For example, when all four fail it holds the phone error.
            var lastException: Exception? = null
            try {
                result.add(
                        PatchSimulationDtoDeclaration.TypePartialCarDeclarationDto(
                                input.json.decodeFromJsonElement(PartialCarDeclarationDto.serializer(), tree)
                        )
                )
            } catch (e: Exception) {
                lastException = e
            }
            try {
                result.add(
                        PatchSimulationDtoDeclaration.TypePartialHouseDeclarationDto(
                                input.json.decodeFromJsonElement(PartialHouseDeclarationDto.serializer(), tree)
                        )
                )
            } catch (e: Exception) {
                lastException = e
            }
            try {
                result.add(
                        PatchSimulationDtoDeclaration.TypePartialMotorbikeDeclarationDto(
                                input.json.decodeFromJsonElement(
                                        PartialMotorbikeDeclarationDto.serializer(),
                                        tree
                                )
                        )
                )
            } catch (e: Exception) {
                lastException = e
            }
            try {
                result.add(
                        PatchSimulationDtoDeclaration.TypePartialPhoneDeclarationDto(
                                input.json.decodeFromJsonElement(PartialPhoneDeclarationDto.serializer(), tree)
                        )
                )
            } catch (e: Exception) {
                lastException = e
            }
            if (lastException != null && result.isEmpty()) {
                throw lastException
            }
            if (result.size > 1) {
                // For example, if both the car and house serializers accept the object, result has
                // two entries and decoding fails here rather than picking the first.
                throw SerializationException("Many decoding objects match to resolve PatchSimulationDtoDeclaration!")
            }
            return result.firstOrNull()
                    ?: throw SerializationException("Unable to decode instance of PatchSimulationDtoDeclaration!")
        }
    }
}
