/*
 * Fetches the next technical inspection date from the remote API for a given date. The input is
 * split by DateConverter into a registration date and a last inspection date, and both are passed
 * to getNextTechnicalInspectionsV2. The work runs on the io dispatcher of the
 * CoroutineContextProvider, which defaults to a new instance. Any failure from the call or from
 * parsing is logged and then thrown, so the method never returns a fallback date.
 */
package app.mitato.repository

import api.TechnicalInspectionsApi
import coroutines.CoroutineContextProvider
import app.date4.DateConverter
import app.mitato.ReminderError
import app.logging.Logger
import app.text2.parseIsoDateTimeOrNull
import kotlinx.coroutines.withContext
import java.time.LocalDate

/**
 * Inspection Reminder date data source
 */
class MitaToDateRemoteDataSource(
    private val dataMapper: DateConverter,
    private val vehicleTechnicalInspectionApi: TechnicalInspectionsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : MitaToDateDataSource {

    /**
     * Fetch next technical inspection
     */
    override suspend fun fetchNextTechnicalInspection(date: LocalDate): LocalDate {
        Logger.logVerbose(TAG, "Api: getNextTechnicalInspection")
        return withContext(this.coroutineDispatchers.io) {
            val dateBounds = dataMapper.toDateBounds(date)
            // The API returns a Result. If it fails, mapCatching skips parsing and the failure
            // goes straight to logging and the rethrow.
            val apiResult = vehicleTechnicalInspectionApi.getNextTechnicalInspectionsV2(
                vehicleRegistrationDate = dateBounds.vehicleRegistrationDate,
                lastTechnicalInspectionDate = dateBounds.lastTechnicalInspectionDate
            )
            // When the parse yields null, getOrThrow throws ReminderError.Dismissed inside
            // mapCatching. That exception becomes a failed Result, onFailure logs it with the
            // format message, and the final getOrThrow rethrows it.
            apiResult.mapCatching {
                // A date that cannot be parsed is reported as a format error
                val nextDate = it.technicalInspectionDate.parseIsoDateTimeOrNull()?.toLocalDate()
                (if (nextDate == null) Result.failure<LocalDate>(ReminderError.Dismissed) else Result.success(nextDate))
                    .getOrThrow()
            }.onFailure { error ->
                when (error) {
                    is ReminderError.Dismissed -> Logger.logError(
                        TAG,
                        "Format for nextTechnicalInspection is wrong. Please check the format",
                        error
                    )
                    else -> Logger.logError(
                        TAG,
                        "Error for getNextTechnicalInspection call : ${error.message}",
                        error
                    )
                }
            }.getOrThrow()
        }
    }

    private companion object {
        private val TAG = MitaToDateRemoteDataSource::class.java.simpleName
    }
}
