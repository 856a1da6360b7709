/*
 * A confirmation that can be dismissed, or awaited by a caller suspending in awaitConfirmation.
 */
package view.confirmation

interface AsyncConfirmation {
    fun dismiss()
    suspend fun awaitConfirmation()
}
