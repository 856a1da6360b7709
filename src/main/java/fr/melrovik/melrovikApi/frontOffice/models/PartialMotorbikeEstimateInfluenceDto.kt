/*
 * Groups six optional motorbike-estimate influence values for kotlinx serialization; each defaults
 * to null, so a partial estimate may carry any subset.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PartialMotorbikeEstimateInfluenceDto(
    var accidents: InfluenceDto? = null,
    var address: InfluenceDto? = null,
    var age: InfluenceDto? = null,
    var drivingLicenceAcquisitionAge: InfluenceDto? = null,
    var ralviZo: InfluenceDto? = null,
    var motorbikeCharacteristics: InfluenceDto? = null,
)
