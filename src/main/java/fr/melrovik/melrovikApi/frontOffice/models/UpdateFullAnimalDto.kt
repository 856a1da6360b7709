/*
 * Holds one animal record as a kotlinx-serializable data class; every property is nullable and
 * defaults to null, so an instance can carry any subset of fields.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UpdateFullAnimalDto(
    var _id: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var memberType: EMemberType? = null,
    var subEntityId: String? = null,
    var relationType: ERelationType? = null,
    var nickname: String? = null,
    var color: String? = null,
    var name: String? = null,
    var type: EAnimalType? = null,
    var birthDate: String? = null
)
