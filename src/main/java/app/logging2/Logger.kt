/*
 * Exposes a logger name and a report call taking a reason string.
 */
package app.logging2

interface Logger {
    val name: String
    fun report(reason: String)
}
