/*
 * Sealed coded failure, also a Throwable, whose display text is its code string.
 */
package exclusions

import app.disaster8.TextSource

sealed class CodedExclusionFailure(private val code: String) : Throwable(), TextSource {
    object AccompaniedLimitError : CodedExclusionFailure("E0130003")

    override val text: String get() = code
}
