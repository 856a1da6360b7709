/*
 * Holds one customer record for kotlinx.serialization, where every field except nickname and color
 * must be present when decoding.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Serializable
@Keep
data class FullCustomerDto(
    var _id: String,
    var createdAt: String,
    var updatedAt: String,
    var memberType: EMemberType,
    var subEntityId: String,
    var relationType: ERelationType,
    var login: String,
    var firstName: String,
    var lastName: String,
    var email: String,
    var mobile: String,
    var birthDate: String,
    var nickname: String? = null,
    var color: String? = null
)
