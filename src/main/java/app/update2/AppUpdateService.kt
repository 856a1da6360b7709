package app.update2

/**
 * Callers get a Result, so a failed lookup is handled without catching exceptions.
 */
interface AppUpdateService {
    /**
     * returns whether or not an app update is available
     */
    suspend fun isAppUpdateAvailable(): Result<Boolean>
}
