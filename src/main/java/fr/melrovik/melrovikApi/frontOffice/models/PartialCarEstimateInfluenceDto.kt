/*
 * Holds an optional InfluenceDto for each of six estimate factors, each null by default so that
 * any factor may be absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PartialCarEstimateInfluenceDto(
    var accidents: InfluenceDto? = null,
    var address: InfluenceDto? = null,
    var age: InfluenceDto? = null,
    var carCharacteristics: InfluenceDto? = null,
    var drivingLicenceAcquisitionAge: InfluenceDto? = null,
    var ralviZo: InfluenceDto? = null
)
