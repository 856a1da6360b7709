/*
 * Carries the data to create a full customer as a kotlinx-serializable object that code shrinkers
 * leave intact.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only nickname and color may be omitted, since they default to null.
 */
@Keep
@Serializable
data class CreateFullCustomerDto(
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
    var color: String? = null,
)
