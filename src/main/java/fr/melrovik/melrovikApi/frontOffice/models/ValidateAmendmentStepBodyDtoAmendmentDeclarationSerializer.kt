/*
 * Decodes a JSON object into one of four AmendmentStepData variants by trying each step DTO's
 * serializer on the same buffered tree, and encodes a variant by writing its wrapped DTO as is.
 * Decoding succeeds only when exactly one candidate succeeds. No type field is read or written, so
 * the variant is chosen only by which DTO shape the object fits. Decoding needs a JsonDecoder,
 * because the input is read once as a tree and then given to each candidate in turn.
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

object ValidateAmendmentStepBodyDtoAmendmentDeclarationSerializer : KSerializer<AmendmentStepData> {
    /**
     * A getter, so a new descriptor is built on each access rather than stored once.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "ValidateAmendmentStepBodyDtoAmendmentDeclaration",
            PrimitiveKind.STRING
        )

    override fun deserialize(decoder: Decoder): AmendmentStepData {
        // Collects every candidate that decodes. A later success does not stop the remaining
        // attempts, so a match with more than one DTO can be detected.
        val choices: MutableList<AmendmentStepData> = ArrayList()
        // Holds the failure of the last candidate that could not be decoded
        var earliestException: Exception? = null
        if (decoder !is JsonDecoder) {
            throw SerializationException("Can't decode the source because this is not in json format")
        }
        // The element is read from the stream only once. Each attempt below decodes from this same
        // in-memory tree, because the underlying stream cannot be rewound between tries.
        val jsonTree = decoder.decodeJsonElement()
        // Arrays and primitives are rejected here, before any candidate is tried.
        if (jsonTree !is JsonObject) {
            throw SerializationException("Can't decode the source because this is not in json object")
        }

        // A candidate that fails is skipped, not rethrown, so the next candidate still gets a
        // chance on the same tree.
        try {
            choices.add(
                AmendmentStepData.EldeTecStep(
                    decoder.json.decodeFromJsonElement(
                        AmendmentEldeTecStepDataDto.serializer(),
                        jsonTree
                    )
                )
            )
        } catch (e: Exception) {
            earliestException = e
        }
        try {
            choices.add(
                AmendmentStepData.CarAddressStep(
                    decoder.json.decodeFromJsonElement(
                        AmendmentCarAddressStepDataDto.serializer(),
                        jsonTree
                    )
                )
            )
        } catch (e: Exception) {
            earliestException = e
        }
        try {
            choices.add(
                AmendmentStepData.CarVehicleStep(
                    decoder.json.decodeFromJsonElement(
                        AmendmentCarVehicleStepDataDto.serializer(),
                        jsonTree
                    )
                )
            )
        } catch (e: Exception) {
            earliestException = e
        }
        try {
            choices.add(
                AmendmentStepData.TalsaBexAdd(
                    decoder.json.decodeFromJsonElement(
                        AmendmentTalsaBexAddDataDto.serializer(),
                        jsonTree
                    )
                )
            )
        } catch (e: Exception) {
            earliestException = e
        }

        // Reached only when no candidate decoded, so the error thrown is the TalsaBexAdd
        // one, being tried last.
        if (earliestException != null && choices.isEmpty()) {
            throw earliestException
        }

        return when{
            // For example, if one object decodes both as AmendmentCarAddressStepDataDto and as
            // AmendmentCarVehicleStepDataDto, the list holds two entries and the input is rejected
            // as ambiguous.
            choices.size > 1 -> throw SerializationException("Many decoding objects match to resolve ValidateAmendmentStepBodyDtoAmendmentDeclaration!")
            choices.isEmpty() -> throw SerializationException("Unable to decode instance of ValidateAmendmentStepBodyDtoAmendmentDeclaration!")
            else -> {
                // Exactly one candidate decoded.
                choices.first()
            }
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: AmendmentStepData,
    ) {
        // Writes only the wrapped DTO, with no variant marker. A round trip through deserialize
        // therefore works only if the written object fits this variant's DTO and none of the other
        // three.
        when (value) {
            is AmendmentStepData.EldeTecStep -> encoder.encodeSerializableValue(
                AmendmentEldeTecStepDataDto.serializer(),
                value.value
            )

            is AmendmentStepData.CarAddressStep -> encoder.encodeSerializableValue(
                AmendmentCarAddressStepDataDto.serializer(),
                value.value
            )

            is AmendmentStepData.CarVehicleStep -> encoder.encodeSerializableValue(
                AmendmentCarVehicleStepDataDto.serializer(),
                value.value
            )

            is AmendmentStepData.TalsaBexAdd -> encoder.encodeSerializableValue(
                AmendmentTalsaBexAddDataDto.serializer(),
                value.value
            )
        }
    }
}
