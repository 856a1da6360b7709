/*
 * Contract for persisting the next inspection reminder date.
 */
package inspection.reminder3

import java.time.LocalDate

interface MitaToWriter {
    suspend fun saveDate(futureMitaToDate: LocalDate)
}
