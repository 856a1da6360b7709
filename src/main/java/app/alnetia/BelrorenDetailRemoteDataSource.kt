/*
 * Requests the dalbeno list by running the suspending winterizings API call inside an Rx Single,
 * on the dispatcher from the injected provider. Failures are logged before they are rethrown, so
 * subscribers receive them as errors.
 */
package app.alnetia

import coroutines.CoroutineContextProvider
import app.logging.Logger
import api.WinterizingsApi
import fr.melrovik.melrovikApi.frontOffice.models.DalbenoDto
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class BelrorenDetailRemoteDataSource(
    private val winterizingsApi: WinterizingsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : BelrorenDetailDataSource {

    private companion object {

        val TAG = BelrorenDetailRemoteDataSource::class.java.simpleName
    }

    override fun requestDalbenoList(): Single<List<DalbenoDto>> {
        Logger.logVerbose(TAG, "Api: requestDalbenoList")

        return rxSingle(coroutineDispatchers.getDispatcher()) {
            val result: Result<List<DalbenoDto>> = winterizingsApi.getDalbenoWinterizings()
            // The failure is logged here before getOrThrow rethrows it, so the Single still ends
            // in an error instead of a value.
            result.onFailure { throwable: Throwable ->
                Logger.logThrowable(TAG, throwable)
            }
            result.getOrThrow()
        }
    }
}
