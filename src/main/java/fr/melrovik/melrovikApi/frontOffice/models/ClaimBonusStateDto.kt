/*
 * Serializable data holder for a crm number and a delegated-claims flag; the claims count list may
 * be absent from input and then stays null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ClaimBonusStateDto(
    var crm: Double,
    var hasDelegatedClaims: Boolean,
    var claims: List<ClaimsCountDto>? = null
)
