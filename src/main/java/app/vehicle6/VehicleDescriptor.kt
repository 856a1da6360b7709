/*
 * Models vehicle options as a sealed family in which each variant passes one of its own nullable
 * values up as the description that VehicleOptionType requires. Model and EngineDisplacement also
 * carry a brandId alongside that value.
 */
package app.vehicle6

import vehicle.registration.VehicleOptionType

sealed class VehicleDescriptor(override val description: String?) : VehicleOptionType {
    data class Brand(val brand: String?) : VehicleDescriptor(description = brand)

    data class Model(val model: String?, val brandId: String?) : VehicleDescriptor(description = model)

    data class Year(val year: String?) : VehicleDescriptor(description = year)

    data class Month(val month: String?) : VehicleDescriptor(description = month)

    data class Power(val power: String?) : VehicleDescriptor(description = power)

    data class EngineDisplacement(
        val engineDisplacement: String?,
        val brandId: String?,
        val model: String?
    ) : VehicleDescriptor(description = engineDisplacement)
}
