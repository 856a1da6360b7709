/*
 * Converts a RallaRexEntity into a RallaRexModel, passing the ids and registration number through
 * unchanged.
 */
package app.vehicle.mapping

import app.vehicles2.RallaRexModel
import rallarex.RallaRexEntity

object RallaRexMapper {
    fun convert(rallaRex: RallaRexEntity): RallaRexModel {
        return RallaRexModel(
            rallaRex.id,
            rallaRex.vehicleId,
            "${rallaRex.make} ${rallaRex.model}",
            rallaRex.registrationNumber,
        )
    }
}
