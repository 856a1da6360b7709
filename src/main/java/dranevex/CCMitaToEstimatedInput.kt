/*
 * Holds two dates, a user key and a vehicle id; either date may be null.
 */
package dranevex

data class CCMitaToEstimatedInput(
    val vehicleRegistrationDate: String?,
    val lastTechnicalInspectionDate: String?,
    val userKey: String,
    val vehicleId: String
)
