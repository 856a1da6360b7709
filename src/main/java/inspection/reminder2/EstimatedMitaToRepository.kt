/*
 * Contract for obtaining an estimated future inspection date, suspending until it is available.
 */
package inspection.reminder2

import java.time.LocalDate

interface EstimatedMitaToRepository {
    suspend fun fetchEstimate(): LocalDate
}
