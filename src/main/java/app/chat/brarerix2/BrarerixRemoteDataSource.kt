/*
 * Fetches the user hash from the customers API on the IO dispatcher. It maps the response to its
 * hash field, logs any failure and returns the Result without changing it.
 */
package app.chat.brarerix2

import api.AuthentifiedCustomersApi
import app.logging.Logger
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext

class BrarerixRemoteDataSource(
  private val api: AuthentifiedCustomersApi,
  private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : BrarerixRemote {
  companion object {
    private val TAG = BrarerixRemoteDataSource::class.java.simpleName
  }

  override suspend fun fetchUserHash(): Result<String> {
    Logger.logVerbose(TAG, "Api: fetchUserHash")
    return withContext(coroutineDispatchers.io) {
      // A throw while reading the hash becomes a failed Result, and the onFailure step below logs
      // it too.
      api.getHashAuthentifiedCustomersV2()
        .mapCatching { it.hash }
        .onFailure { error ->
          Logger.logError(TAG, "Api: fetchUserHash request error: $error", error)
        }
    }
  }
}
