/*
 * Carries one animal with its id, timestamps, member and relation typing, and name; nickname,
 * color and birthDate default to null when left out.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class FullAnimalDto(
    var _id: String,
    var createdAt: String,
    var updatedAt: String,

    var memberType:EMemberType,
    var subEntityId: String,
    var relationType: ERelationType,


    var name: String,
    var type: EAnimalType,
    var nickname: String? = null,
    var color: String? = null,
    var birthDate: String? = null,
)
