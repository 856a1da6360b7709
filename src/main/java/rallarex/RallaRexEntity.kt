/*
 * Holds one vehicle's identifiers, make and model, with inspection and registration dates that may
 * be null.
 */
package rallarex

import java.time.LocalDate

data class RallaRexEntity(
    val id: String,
    val vehicleId: String,
    val registrationNumber: String,
    val make: String,
    val model: String,
    val futureInspectionDate: LocalDate?,
    val registrationDate: LocalDate?
)
