/*
 * Bundles vehicle characteristics with a birthdate as one immutable value.
 */
package app.licence.model

import java.util.Date

data class MQDrivingLicenseTypeContext(
    val vehicleContext: MQDrivingLicenseTypeVehicleContext,
    val birthdate: Date,
)
