/*
 * Carries one motorbike record (brand, names, categories, engine and power figures, registration
 * data, acquisition timestamp) as a kotlinx.serialization data class, with @Keep so code shrinking
 * does not remove it.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only registrationNumber and annee have null defaults, so decoding fails when any other field is
 * missing from the input.
 */
@Serializable
@Keep
data class QualifiedMotorbikeDto(
    var id: String,
    var brandId: String,
    var brandName: String,
    var vehicleName : String,
    var cleanVehicleName: String,
    var category: String,
    var subCategory: String,
    var finalCategory: String,
    var wheels: Int,
    var influence: Int,
    var weight: Double,
    var mineType: String,
    var cnit: String,
    var realCC: String,
    var commercialCC: String,
    var realPowerCEE: String,
    var realPowerDIN: String,
    var sraGroup: String,
    var sraClass: String,
    var salesStartYear: String,
    var registrationDate: String,
    var acquisitionDate: Long,
    var registrationNumber : String? = null,

    var annee : Int? = null
)
