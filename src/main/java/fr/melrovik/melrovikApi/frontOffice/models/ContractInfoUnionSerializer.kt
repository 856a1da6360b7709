/*
 * Decodes a JSON object into ContractInfoUnion by running each of the four DTO serializers on it
 * and keeping the ones that succeed, and encodes a variant back as its bare DTO. Decoding needs a
 * JSON decoder and a JSON object, and anything else fails before any variant is tried. A result is
 * accepted only when exactly one DTO accepts the input, so the DTO shapes must stay
 * distinguishable from each other.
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

/**
 * buildSerialDescriptor is an internal kotlinx.serialization API, hence the opt-in.
 */
@OptIn(InternalSerializationApi::class)
object ContractInfoUnionSerializer : KSerializer<ContractInfoUnion> {
    override fun deserialize(decoder: Decoder): ContractInfoUnion {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")

        val jsonObject = jsonInput.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")
        // Collects every variant whose decode succeeds, while ex keeps only the most recent
        // failure.
        val res : MutableList<ContractInfoUnion> = mutableListOf()        
        var ex: Exception? = null

        // Every variant is tried; exactly one of them must match
        try {
            // Each attempt reuses the decoder's Json instance, so its settings, such as whether
            // unknown keys are ignored, decide how many DTOs accept the same object.
            res.add(ContractInfoUnion.QuaviNixInfoVariant(jsonInput.json.decodeFromJsonElement(QuaviNixInfoDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            ex = e
        }

        try {
            res.add(ContractInfoUnion.ContractInfoVariant(jsonInput.json.decodeFromJsonElement(ContractInfoDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            ex = e
        }

        try {
            res.add(ContractInfoUnion.HouseContractInfoVariant(jsonInput.json.decodeFromJsonElement(HouseContractInfoDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            ex = e
        }

        try {
            res.add(ContractInfoUnion.MotorbikeContractInfoVariant(jsonInput.json.decodeFromJsonElement(MotorbikeContractInfoDto.serializer(), jsonObject)))
        } catch (e: Exception) {
            ex = e
        }


        // When no variant decodes, the last stored failure is rethrown, which is the
        // MotorbikeContractInfoDto one because that attempt runs last.
        if (ex != null && res.isEmpty()) throw ex
        // Example: an object valid as both QuaviNixInfoDto and ContractInfoDto gives res.size 2
        // and is rejected.
        if (res.size > 1) throw SerializationException("Many decoding objects match to resolve PatchContractDtoContractInfo!")
        else return res.firstOrNull() ?: throw SerializationException("Unable to decode instance of PatchContractDtoContractInfo!")
    }

    /**
     * No type tag is written, so the output is plain DTO JSON, and reading it back depends on that
     * shape matching a single variant.
     */
    override fun serialize(encoder: Encoder, value: ContractInfoUnion) {
        when(value) {
            is ContractInfoUnion.HouseContractInfoVariant -> encoder.encodeSerializableValue(HouseContractInfoDto.serializer(), value.value)
            is ContractInfoUnion.QuaviNixInfoVariant -> encoder.encodeSerializableValue(QuaviNixInfoDto.serializer(), value.value)
            is ContractInfoUnion.ContractInfoVariant -> encoder.encodeSerializableValue(ContractInfoDto.serializer(), value.value)
            is ContractInfoUnion.MotorbikeContractInfoVariant -> encoder.encodeSerializableValue(MotorbikeContractInfoDto.serializer(), value.value)
        }
    }

    override val descriptor: SerialDescriptor = buildSerialDescriptor("PatchContractDtoContractInfo", PrimitiveKind.STRING)
}
