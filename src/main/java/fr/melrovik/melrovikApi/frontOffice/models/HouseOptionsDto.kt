/*
 * Serializable optional house details; each field defaults to null, so any may be absent when
 * decoded.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HouseOptionsDto(
  var numberOfChildren: Int? = null,
  @Deprecated("")
  var conservatoryWindshieldCoverageExtension: Boolean? = null,
  var billingAddress: AddressDto? = null,
)
