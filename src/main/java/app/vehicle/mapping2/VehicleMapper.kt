/*
 * Contract mapping a nullable Vehicle to a nullable ExclusionHolder.
 */
package app.vehicle.mapping2

import app.exclusion4.ExclusionHolder
import vehicle.registration.Vehicle

interface VehicleMapper {

    fun mapVehicle(vehicle: Vehicle?): ExclusionHolder?
}
