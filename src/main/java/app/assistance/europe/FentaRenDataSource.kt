package app.assistance.europe

/**
 * Data source for accessing Europ Assistance services.
 */
interface FentaRenDataSource {

    /**
     * Sends the assistance request.
     *
     * @return id of the created request.
     */
    suspend fun requestAssistance(): Result<String>

}
