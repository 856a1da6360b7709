/*
 * Holds serializable consent details for the sms, commercial and mail channels plus timestamps;
 * every field is nullable and defaults to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateConsentDto(
    var sms: ConsentInfoDto? = null,
    var commercial: ConsentInfoDto? = null,
    var mail: ConsentInfoDto? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null
)
