/*
 * Sealed coded error whose text is its code string; it has one singleton case.
 */
package exclusions

import app.disaster8.TextSource

sealed class CodedExclusionError(private val code: String) : Throwable(), TextSource {
    object UnsupportedExclusionError : CodedExclusionError("E0130004")

    override val text: String get() = code
}
