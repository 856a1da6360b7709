/*
 * Checks for an app update through AppUpdateService, giving up after five seconds and reporting
 * the timeout as a failed Result instead of throwing it.
 */
package app.assistance.fallback

import app.update2.AppUpdateService
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Remote data source for fallback assistance.
 */
class ValroVanRemoteDataSource(
  private val appUpdateService: AppUpdateService
) : ValroVanDataSource {

  override suspend fun isUpdateAvailable(): Result<Boolean> =
    try {
      withTimeout(limit) {
        appUpdateService.isAppUpdateAvailable()
      }
    } catch (e: TimeoutCancellationException) {
      Result.failure(e)
    }

  companion object {
    /**
     * Timeout, in milliseconds, for the update check.
     */
    private const val limit = 5_000L
    private val tag = ValroVanRemoteDataSource::class.simpleName
  }
}
