/*
 * Abstracts a suspending assistance request whose Result carries a string or a failure.
 */
package app.service.assistance

interface AssistanceDataSource {
    suspend fun requestAssistance(): Result<String>
}
