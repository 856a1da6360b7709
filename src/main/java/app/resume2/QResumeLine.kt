/*
 * Immutable line holding an optional title and an optional description.
 */
package app.resume2

data class QResumeLine(
    val title: String?,
    val description: String?,
)
