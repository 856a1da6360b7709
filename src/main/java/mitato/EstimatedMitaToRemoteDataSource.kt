/*
 * Posts a technical inspection estimate and returns the next inspection date parsed from the
 * response. saveEstimate logs, switches to the IO dispatcher, reads the input from the
 * RequestBuilder, turns it into a SaveTechnicalInspectionDto and calls the API. A missing or
 * unparseable date becomes FetchError.EmptyError. Every failure is logged and then rethrown to the
 * caller.
 */
package mitato

import api.TechnicalInspectionsApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.request.RequestBuilder
import app.text2.parseIsoDateTimeOrNull
import fr.melrovik.melrovikApi.frontOffice.models.SaveTechnicalInspectionDto
import dranevex.FetchError
import dranevex.CCMitaToEstimatedInput as MitaToInput
import java.time.LocalDate
import kotlinx.coroutines.withContext

class EstimatedMitaToRemoteDataSource(
    private val dataMapper: RequestBuilder,
    private val vehicleTechnicalInspectionApi: TechnicalInspectionsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : EstimatedMitaToDataSource {

    override suspend fun saveEstimate(): LocalDate {
        Logger.logVerbose(TAG, "Api: createTechnicalMitaTo")

        return withContext(coroutineDispatchers.io) {
            // The input is read inside withContext, so build also runs on the IO dispatcher.
            val saveTechnicalInspectionDto = buildSaveDto(dataMapper.build())

            // mapCatching turns the EmptyError throw into a failed Result instead of letting it
            // escape. This lets onFailure log it with the format message before getOrThrow
            // rethrows the same exception. A date-time in the response is reduced to its
            // LocalDate, which drops the time.
            vehicleTechnicalInspectionApi.postTechnicalInspectionsV2(saveTechnicalInspectionDto)
                .mapCatching { result ->
                    result.technicalInspectionDate.parseIsoDateTimeOrNull()
                        ?.toLocalDate()
                        ?: throw FetchError.EmptyError
                }.onFailure { error ->
                    when (error) {
                        is FetchError.EmptyError ->
                            Logger.logError(
                                TAG,
                                "Format for futureTechnicalInspectionDate is wrong. Please check the format",
                                error
                            )
                        else -> Logger.logError(TAG, "Error for createTechnicalMitaTo call : ${error.message}", error)
                    }
                }
                .getOrThrow()
        }
    }

    private fun buildSaveDto(input: MitaToInput): SaveTechnicalInspectionDto {
        // lastTechnicalInspectionDate is sent as technicalInspectionDate, and the other three
        // fields are copied under the same names.
        return SaveTechnicalInspectionDto(
            userKey = input.userKey,
            vehicleId = input.vehicleId,
            vehicleRegistrationDate = input.vehicleRegistrationDate,
            technicalInspectionDate = input.lastTechnicalInspectionDate
        )
    }

    private companion object {
        private val TAG = EstimatedMitaToRemoteDataSource::class.java.simpleName
    }
}
