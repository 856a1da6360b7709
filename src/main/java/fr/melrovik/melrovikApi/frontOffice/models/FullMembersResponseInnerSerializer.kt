/*
 * Decodes a JSON member object into the FullMembersResponseInner subtype chosen by its memberType
 * string and encodes a subtype back as its bare DTO. The full JsonObject, discriminator included,
 * is passed to the chosen DTO serializer, and each memberType value maps to exactly one subtype.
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

object FullMembersResponseInnerSerializer : KSerializer<FullMembersResponseInner> {

    /**
     * The descriptor is declared as a primitive string under this name; it does not list the
     * object's fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("GetFullMembersFullMembersResponseInner", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FullMembersResponseInner {
        val jsonDecoder : JsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val jsonObject : JsonObject = jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")
        // A missing key or a JSON null gives null; matching is exact and case-sensitive, so
        // "animal" falls to the else branch.
        val discValue : String? = jsonObject.get("memberType")?.jsonPrimitive?.contentOrNull

        // Example: {"memberType":"CUSTOMER", ...} is decoded whole by FullCustomerDto.serializer()
        // and wrapped in CustomerMember.
        when (discValue) {
            "ANIMAL" -> return FullMembersResponseInner.AnimalMember(jsonDecoder.json.decodeFromJsonElement(FullAnimalDto.serializer(), jsonObject))
            "CUSTOMER" -> return FullMembersResponseInner.CustomerMember(jsonDecoder.json.decodeFromJsonElement(FullCustomerDto.serializer(), jsonObject))
            "INDIVIDUAL" -> return FullMembersResponseInner.IndividualMember(jsonDecoder.json.decodeFromJsonElement(FullIndividualDto.serializer(), jsonObject))
            null -> throw SerializationException("Can't decode the source because this object does not contains the discriminator")
            else -> throw SerializationException("Can't decode the source because this object does not match with discriminator values")
        }
    }

    /**
     * memberType is not added on encoding, so it appears in the output only if the DTO's
     * serializer writes it.
     */
    override fun serialize(encoder: Encoder, value: FullMembersResponseInner) {
        when (value) {
            is FullMembersResponseInner.AnimalMember -> encoder.encodeSerializableValue(FullAnimalDto.serializer(), value.value)
            is FullMembersResponseInner.CustomerMember -> encoder.encodeSerializableValue(FullCustomerDto.serializer(), value.value)
            is FullMembersResponseInner.IndividualMember -> encoder.encodeSerializableValue(FullIndividualDto.serializer(), value.value)
        }
    }
}
