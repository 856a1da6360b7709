/*
 * Carries one individual's record for serialization: identity, timestamps, member and relation
 * types, names, and optional contact details.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Decoding fails when any field without a default is missing; the nullable fields default to null
 * and may be omitted.
 */
@Serializable
@Keep
data class FullIndividualDto(
    var `_id`: String,
    var createdAt: String,
    var updatedAt: String,
    var memberType: EMemberType,
    var subEntityId: String,
    var relationType: ERelationType,
    var firstName: String,
    var lastName: String,
    var nickname: String? = null,
    var color: String? = null,
    var birthDate: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null
)
