/*
 * Defines a suspending load that reports a Result to a callback, and a dismiss call.
 */
package app.prompt

interface ResultAwaiter {

    suspend fun loadResults(onResult: (Result<Unit>) -> Unit)

    fun dismiss()
}
