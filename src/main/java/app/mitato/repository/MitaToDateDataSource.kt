package app.mitato.repository

import java.time.LocalDate

/**
 * Inspection Reminder date data source
 */
interface MitaToDateDataSource {
    /**
     * Fetch next technical inspection
     */
    suspend fun fetchNextTechnicalInspection(date: LocalDate): LocalDate
}
