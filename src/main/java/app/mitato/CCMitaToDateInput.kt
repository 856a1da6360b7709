/*
 * Holds the two optional date strings used as input.
 */
package app.mitato

data class CCMitaToDateInput(
    val vehicleRegistrationDate: String?,
    val lastTechnicalInspectionDate: String?,
)
