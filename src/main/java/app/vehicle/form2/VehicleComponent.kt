/*
 * Year, month and version components, each exposing its nullable value as the description
 * VehicleOptionType requires.
 */
package app.vehicle.form2

import vehicle.registration.VehicleOptionType

sealed class VehicleComponent(override val description: String?) : VehicleOptionType {

    data class Year(val year: String?) : VehicleComponent(year)

    data class Month(val month: String?) : VehicleComponent(month)

    data class Version(val version: String?) : VehicleComponent(version)
}
