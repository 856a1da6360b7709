/*
 * Groups engine displacement, motorbike category and sraGroup as a value type. Its toString prints
 * an MQ-prefixed name.
 */
package vehicle.context

import app.garnemex.vehicle.MotorbikeCategory

data class BirthDateVehicleContext(
    val engineDisplacement: Int,
    val category: MotorbikeCategory,
    val sraGroup: Int
) {
    override fun toString(): String {
        return "MQBirthDateVehicleContext(engineDisplacement=$engineDisplacement, category=$category, sraGroup=$sraGroup)"
    }
}
