/*
 * Records one dated inspection of a given type under rallaRexId; id defaults to null.
 */
package rallarex

import java.time.LocalDate

data class RallaRexHistoryEntity(
    val id: Int? = null,
    val date: LocalDate,
    val type: InspectionType,
    val rallaRexId: String
)
