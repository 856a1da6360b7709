package mitato

import java.time.LocalDate

/**
 * Failures surface as exceptions; the non-null return type means no null result.
 */
interface EstimatedMitaToDataSource {
    /**
     * Save the technical inspection estimate.
     *
     * @return the estimated date of the next technical inspection; throws if the request or the date parsing failed.
     */
    suspend fun saveEstimate(): LocalDate
}
