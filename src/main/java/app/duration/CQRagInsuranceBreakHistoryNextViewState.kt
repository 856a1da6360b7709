/*
 * Immutable state holding one enabled flag, which defaults to false.
 */
package app.duration

data class NextViewState (
    val enabled: Boolean = false
)
