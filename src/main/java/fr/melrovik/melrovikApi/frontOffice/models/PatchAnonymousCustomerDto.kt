/*
 * Serializable payload whose nickname, device and browser fields all default to null, so any
 * subset can be set.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PatchAnonymousCustomerDto(
  var nickname: String? = null,
  var device: GlobalPropsDto? = null,
  var browser: BrowserDto? = null,
)
