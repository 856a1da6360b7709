/*
 * Immutable snapshot of a car that may be only partly identified, since nearly every field is
 * nullable except id, sraClass and sraGroup.
 */
package app.vehicle14

/**
 * Make, model and version each appear twice, as an optional entity and as a separate optional
 * label string.
 */
data class CarPartialVehicleEntity (
    val id: String,
    val summary: String?,
    val registrationNumber: String?,
    val make: CarPartialVehicleMakeEntity?,
    val makeLabel: String?,
    val model: CarPartialVehicleModelEntity?,
    val modelLabel: String?,
    val version: CarPartialVehicleVersionEntity?,
    val versionLabel: String?,
    val registrationDate: String?,
    val antidemarrage: String?,
    val annee: String?,
    val year: Int?,
    val month: String?,
    val fiscalPower: String?,
    val sraClass: String,
    val sraGroup: String,
    val acquisitionDate: String?,
    val isModified: Boolean?
)
