/*
 * Serializable invitation record linking a requesting customer to a guest; acceptedDate defaults
 * to null when the payload omits it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InvitationDto(
    var _id: String,
    var createdAt: String,
    var updatedAt: String,
    var guest: GuestDto,
    var requester: AuthentifiedCustomerDto,
    var acceptedDate: String? = null
)
