/*
 * Pairs a user's mail address with nested consent info; neither field has a default, so both must
 * be present when deserializing.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateMailingDto(
    var mailConsentInfo: fr.melrovik.melrovikApi.frontOffice.models.RequiredConsentInfoDto,
    var userMail: String
)
