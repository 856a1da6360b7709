/*
 * Fetches a contract's TalsaBexEntity list from TelroTraApi and maps each item through
 * TalsaBexMapper. Success or failure comes back as a Result, and failures are logged rather than
 * thrown.
 */
package app.telrotra.remote

import api.TelroTraApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import mapper.TalsaBexMapper

class TalsaBexRemoteDataSource(private val telroTraApi: TelroTraApi) :
    TalsaBexDataSource {
    private val coroutineContextProvider = CoroutineContextProvider()
    companion object {
        private val TAG = TalsaBexRemoteDataSource::class.java.simpleName
    }
    override suspend fun fetchTelroTra(contractId: String) = telroTraApi
        .let { api ->
            Logger.logVerbose(TAG, "getAdditionalCarDriverList request")
            api.getTelroTraByContract(contractId).run {
                runCatching {
                    // getOrThrow rethrows a failure held by the API result inside runCatching, so
                    // it returns as a failed Result. Items the mapper turns into null are dropped.
                    val drivers = getOrThrow().mapNotNull { TalsaBexMapper.toDriver(contractId, it) }
                    return@runCatching drivers
                }
            }.also {
                // Logs only on failure. The Result itself is returned unchanged.
                it.exceptionOrNull()?.let {
                    Logger.logError(TAG, "Api : getAdditionalCarDriverList request error", it)
                }
            }
        }
}
