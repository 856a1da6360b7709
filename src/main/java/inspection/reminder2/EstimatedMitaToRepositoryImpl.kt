/*
 * Fetches an estimate from the remote source, writes it through the local writer, and only then
 * returns it, so a failed write means the caller gets no date.
 */
package inspection.reminder2

import inspection.reminder3.MitaToWriter
import mitato.EstimatedMitaToDataSource
import java.time.LocalDate

class EstimatedMitaToRepositoryImpl(
    private val remote: EstimatedMitaToDataSource,
    private val local: MitaToWriter
) : EstimatedMitaToRepository {

    override suspend fun fetchEstimate(): LocalDate {
        val futureMitaToDate = remote.saveEstimate()
        saveEstimate(futureMitaToDate = futureMitaToDate)

        return futureMitaToDate
    }

    suspend fun saveEstimate(futureMitaToDate: LocalDate) {
        local.saveDate(futureMitaToDate)
    }
}
