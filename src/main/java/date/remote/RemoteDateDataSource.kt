/*
 * Answers the date lookup by passing the date to the remote source's next technical inspection
 * fetch.
 */
package date.remote

import app.mitato.repository.MitaToDateDataSource
import java.time.LocalDate

class RemoteDateDataSource(
    private val remote: MitaToDateDataSource
) : DateDataSource {
    override suspend fun fetchDate(date: LocalDate): LocalDate {
        return remote.fetchNextTechnicalInspection(date)
    }
}
