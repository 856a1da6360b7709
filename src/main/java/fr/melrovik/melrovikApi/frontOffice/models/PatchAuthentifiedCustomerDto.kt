/*
 * Serializable payload of mobile number, device, additional infos and browser; all four fields
 * default to null, so any subset can be set.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PatchAuthentifiedCustomerDto(
  var mobilenumber: String? = null,
  var device: GlobalPropsDto? = null,
  var additionalInfos: AdditionalInfosDto?= null,
  var browser: BrowserDto? = null
)
