/*
 * Holds a vehicle's weight, power, engine displacement and wheel count as plain values.
 */
package app.licence.model

data class MQDrivingLicenseTypeVehicleContext(
    val weight: Double,
    val powerCEE: Double,
    val engineDisplacement: Int,
    val wheels: Int,
)
