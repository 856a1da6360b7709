/*
 * Serializable data holder for a user key, nickname, device and browser details, each nullable and
 * defaulting to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateAnonymousCustomerDto(
    var userKey: String? = null,
    var nickname: String? = null,
    var device: GlobalPropsDto? = null,
    var browser: BrowserDto? = null,
)
