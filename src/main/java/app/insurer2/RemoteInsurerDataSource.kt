/*
 * Searches insurers remotely. It logs the query, switches to the provider's coroutine context and
 * calls the API. It then maps each returned item to its libelle string and logs any failure before
 * returning the Result.
 */
package app.insurer2

import api.InsurersApi
import app.logging.Logger
import kotlinx.coroutines.withContext

class RemoteInsurerDataSource(
        private val insurersApi: InsurersApi,
        private val coroutineContextProvider: coroutines.CoroutineContextProvider = coroutines.CoroutineContextProvider()
) : app.insurer2.InsurerDataSource {

    override suspend fun searchInsurers(insurer: String): Result<List<String>> {
        Logger.logVerbose(TAG, "Api: search request for insurer : $insurer")
        return withContext(coroutineContextProvider.getContext()) {
            insurersApi.getInsurers(insurer)
                    // Failures thrown while mapping become a failed Result
                    .mapCatching { insurers ->
                        insurers.map { insurerDto -> insurerDto.libelle }
                    }
                    .also { result ->
                        result.exceptionOrNull()?.let { Logger.logThrowable(TAG, it) }
                    }
        }
    }

    companion object {

        /**
         * The tag uses the interface's simple name, so log lines show InsurerDataSource rather
         * than this class.
         */
        private val TAG = app.insurer2.InsurerDataSource::class.java.simpleName
    }
}
