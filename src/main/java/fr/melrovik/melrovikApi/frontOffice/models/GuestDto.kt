/*
 * Serializable guest record with required identity, login, phone and role strings, plus optional
 * creation time and last name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GuestDto(
    var userKey: String,
    var firstname: String,
    var login: String,
    var mobilenumber: String,
    var role: String,
    var createdAt: String? = null,
    var lastname: String? = null
)
