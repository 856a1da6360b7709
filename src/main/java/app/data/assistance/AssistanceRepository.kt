/*
 * Declares a suspending update-availability check whose Result carries either the answer or a
 * failure.
 */
package app.data.assistance

interface AssistanceRepository {
  suspend fun isUpdateAvailable(): Result<Boolean>
}
