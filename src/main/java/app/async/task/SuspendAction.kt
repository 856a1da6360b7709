/*
 * Contract for a single suspending action that takes no arguments and returns nothing.
 */
package app.async.task

interface SuspendAction {
    suspend fun execute()
}
