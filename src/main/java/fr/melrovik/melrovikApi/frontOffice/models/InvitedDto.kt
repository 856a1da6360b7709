/*
 * Serializable record of an invited contact; invitedAt is held as a Long, and lastname defaults to
 * null when the payload omits it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InvitedDto(
    var userKey: String,
    var firstname: String,
    var mobilenumber: String,
    var invitedAt: Long,
    var lastname: String? = null
)
