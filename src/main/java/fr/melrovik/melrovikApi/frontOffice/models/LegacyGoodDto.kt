/*
 * Describes one serializable good record: a vehicle with its history, two identifier strings, and
 * three optional dates that stay null when absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep protects the class from removal or renaming by code shrinking.
 */
@Keep
@Serializable
data class LegacyGoodDto(
    var _id: String,
    var vehicleId: String,
    var history: List<HistoryDto>,
    var id: String,
    var vehicle: QualifiedVehicleDto,
    var vehicleRegistrationDate: String? = null,
    var futureCarServiceDate: String? = null,
    var futureTechnicalInspectionDate: String? = null,
)
