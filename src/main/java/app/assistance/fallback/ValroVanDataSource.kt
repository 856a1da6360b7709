/*
 * Contract for checking whether an app update is available, wrapped in a Result.
 */
package app.assistance.fallback

interface ValroVanDataSource {

    suspend fun isUpdateAvailable(): Result<Boolean>
}
