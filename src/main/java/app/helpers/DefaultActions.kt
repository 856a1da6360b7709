/*
 * Holds a no-op function for places that require an action callback.
 */
package app.helpers

object DefaultActions {
    fun doNothing() {}
}
