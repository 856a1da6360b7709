/*
 * Each vehicle selection step is an option whose description is its own string value, which may be
 * null.
 */
package app.vehicle10

import vehicle.registration.VehicleOptionType

sealed class VehicleSelection(override val description: String?) : VehicleOptionType {

    data class Year(private val year: String?) : VehicleSelection(description = year)
    data class Month(private val month: String?) : VehicleSelection(description = month)
    data class Brand(private val brand: String?) : VehicleSelection(description = brand)
    /**
     * Model and Version also carry the brand (and model) chosen earlier, and these fields take
     * part in data-class equality along with the private value.
     */
    data class Model(private val model: String?, val brand: app.quote.car.Brand?) : VehicleSelection(description = model)
    data class Version(
        private val version: String?,
        val brand: app.quote.car.Brand?,
        val model: app.quote.car.Model?
    ) : VehicleSelection(description = version)
}
