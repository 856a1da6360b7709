/*
 * Pairs a motorbike category with an integer engine displacement value.
 */
package app.drivinglicence3

import app.garnemex.vehicle.MotorbikeCategory

data class MQDrivingLicenseDateVehicleContext(
        val engineDisplacement: Int,
        val category: MotorbikeCategory
)
