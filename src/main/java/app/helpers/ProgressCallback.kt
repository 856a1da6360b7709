/*
 * Callback for percentage progress updates, followed by a completion signal.
 */
package app.helpers

interface ProgressCallback {
    fun onPercentChanged(percentage: Int)
    fun onFinished()
}
