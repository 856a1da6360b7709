/*
 * Common shape for any inspection status that carries a date.
 */
package inspection.status

import java.time.LocalDate

interface DatedInspection {
    val date: LocalDate
}
