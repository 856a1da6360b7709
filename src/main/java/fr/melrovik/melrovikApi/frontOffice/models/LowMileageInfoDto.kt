/*
 * Holds one integer mileage limit, which has no default and so must be present whenever kotlinx
 * serialization decodes it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LowMileageInfoDto(
    var vehicleMileageLimit: Int)
