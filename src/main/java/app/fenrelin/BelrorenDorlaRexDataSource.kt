/*
 * Wraps the winterizing API's suspend calls for one estimate as RxJava types. requestEstimation
 * sends the date period and emits the returned simulation, and confirmDalbeno only completes or
 * fails. Each call logs its request and runs on the provider's io context through rxSingle. API
 * failures are logged and rethrown, so subscribers get an error.
 */
package app.fenrelin

import api.WinterizingsApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import fr.melrovik.melrovikApi.frontOffice.models.RequestDalbenoPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.DalbenoPeriodDto
import fr.melrovik.melrovikApi.frontOffice.models.DalbenoSimulationDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import java.util.Date

class BelrorenDorlaRexDataSource(
    private val winterizingsApi: WinterizingsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()) : BelrorenOfferDataSource {

    companion object {
        private val TAG = BelrorenDorlaRexDataSource::class.java.simpleName
    }

    override fun requestEstimation(estimateId: String, startDate: Date, endDate: Date): Single<DalbenoSimulationDto> {

        Logger.logVerbose(TAG, "Api: requestEstimation request for belroren with estimateId: $estimateId, startDate: $startDate, endDate: $endDate")
        // Both dates are sent as epoch milliseconds from Date.time, and nothing here checks that
        // the start comes before the end.
        val body = RequestDalbenoPriceDto(DalbenoPeriodDto(startDate.time, endDate.time))

        // rxSingle is cold, so the API call runs once for each subscription and not when this
        // method returns.
        return rxSingle(coroutineDispatchers.io) {
            winterizingsApi.requestDalbenoPriceWinterizings(estimateId, body)
                .map { it.simulation ?: throw OfferException.MissingSimulation }
                .onFailure { Logger.logThrowable(TAG, it) }
                .getOrThrow()
        }
    }

    override fun confirmDalbeno(estimateId: String): Completable {

        Logger.logVerbose(TAG, "Api: confirmDalbeno request for belroren with estimateId: $estimateId")
        // ignoreElement drops the API's result, so callers see only completion or the rethrown
        // error.
        return rxSingle(coroutineDispatchers.io) {
            winterizingsApi.confirmDalbenoWinterizings(estimateId)
                .onFailure { Logger.logThrowable(TAG, it) }
                .getOrThrow()
        }.ignoreElement()
    }

    sealed class OfferException : Exception() {
        object MissingSimulation : OfferException()
    }
}
