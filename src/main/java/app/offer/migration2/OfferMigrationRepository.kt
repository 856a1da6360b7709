/*
 * Carries out the estimate migration by calling the simulations API inside a coroutine and
 * exposing the result as an RxJava Single. The caller subscribes to get the returned simulation
 * id; a failure is logged and then delivered as the Single's error.
 */
package app.offer.migration2

import api.SimulationsApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class OfferMigrationRepository
    constructor(
        private val simulationsApi: SimulationsApi,
        private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
    ) : OfferMigrationRemoteDataSource {
        override fun migrateAnonymousEstimate(
            oldUseKey: String,
            estimateId: String,
        ): Single<String> {
            Logger.logVerbose(TAG, "Api: migrateAnonymousEstimate")
            // rxSingle is cold, so the verbose log runs at call time but the API request runs once
            // per subscription, on the IO dispatcher.
            return rxSingle(coroutineDispatchers.io()) {
                // onFailure only logs the error; getOrThrow then rethrows it, so subscribers still
                // receive the failure.
                simulationsApi.patchAndReturnSimulationsByCustomerV2(oldUseKey, estimateId)
                    .map { it.id }
                    .onFailure { error -> Logger.logThrowable(TAG, error) }
                    .getOrThrow()
            }
        }

        private companion object {
            val TAG: String = OfferMigrationRepository::class.java.simpleName
        }
    }
