/*
 * Holds customer fields in a kotlinx serializable data class; each field is nullable and defaults
 * to null, so a payload may leave any of them out.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EMemberTypeSerializer
import serializers.RelationTypeSerializer

/**
 * Keep stops code shrinking from removing or renaming the class, and memberType and relationType
 * are encoded by the named custom serializers instead of the default ones.
 */
@Keep
@Serializable
data class UpdateFullCustomerDto(
    var _id: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    @Serializable(with = EMemberTypeSerializer::class)
    var memberType: EMemberType? = null,
    var subEntityId: String? = null,
    @Serializable(with = RelationTypeSerializer::class)
    var relationType: ERelationType? = null,
    var nickname: String? = null,
    var color: String? = null,
    var login: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    var birthDate: String? = null,
)
