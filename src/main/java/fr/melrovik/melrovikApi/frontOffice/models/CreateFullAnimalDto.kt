/*
 * Carries the data for creating an animal tied to a member and a sub-entity, as a
 * kotlinx-serializable payload whose three enum fields are encoded by their own custom
 * serializers.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AnimalTypeSerializer
import serializers.EMemberTypeSerializer
import serializers.RelationTypeSerializer

/**
 * Keep stops code shrinking from renaming or removing the class, whose property names become the
 * serialized keys; nickname, color and birthDate default to null, so input may leave them out.
 */
@Keep
@Serializable
data class CreateFullAnimalDto(
    @Serializable(with = EMemberTypeSerializer::class)
    var memberType: EMemberType,
    var subEntityId: String,
    @Serializable(with = RelationTypeSerializer::class)
    var relationType: ERelationType,
    var name: String,
    @Serializable(with = AnimalTypeSerializer::class)
    var type: EAnimalType,
    var nickname: String? = null,
    var color: String? = null,
    var birthDate: String? = null
)
