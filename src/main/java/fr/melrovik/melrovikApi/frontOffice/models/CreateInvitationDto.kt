/*
 * Holds an invitation body in which firstname and mobilenumber are required, while lastname may be
 * absent and then stays null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateInvitationDto(
    var firstname : String,
    var mobilenumber: String,
    var lastname: String? = null
)
