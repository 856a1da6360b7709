/*
 * Holds the data for a technical inspection save: userKey and vehicleId are required, while both
 * dates and goodId are optional and default to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SaveTechnicalInspectionDto(
    var userKey: String,
    var vehicleId: String,
    var vehicleRegistrationDate: String? = null,
    var technicalInspectionDate: String? = null,
    var goodId: String? = null,
)
