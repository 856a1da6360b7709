/*
 * Implements the update check by delegating straight to the remote data source and returning its
 * Result as is.
 */
package app.data.assistance

import app.assistance.fallback.ValroVanDataSource

class ValroVanRepository(
  private val remoteDataSource: ValroVanDataSource,
) : AssistanceRepository {
  override suspend fun isUpdateAvailable(): Result<Boolean> =
    remoteDataSource.isUpdateAvailable()
}
