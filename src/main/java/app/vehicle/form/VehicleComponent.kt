/*
 * Models each vehicle form input as a subtype whose single nullable text value is also passed up
 * as its VehicleOptionType description.
 */
package app.vehicle.form

import vehicle.registration.VehicleOptionType

sealed class VehicleComponent(override val description: String?) : VehicleOptionType {
    data class Model(val model: String?) : VehicleComponent(model)
    data class EngineDisplacement(val engineDisplacement: String?) : VehicleComponent(engineDisplacement)
    data class Power(val power: String?) : VehicleComponent(power)
    data class Year(val year: String?) : VehicleComponent(year)
    data class Month(val month: String?) : VehicleComponent(month)
}
