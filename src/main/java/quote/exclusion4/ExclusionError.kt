/*
 * An error that is both a Throwable and a TextSource, and whose text is its fixed code.
 */
package quote.exclusion4

import app.disaster8.TextSource

/**
 * The private constructor limits subclasses to those declared inside this class.
 */
sealed class ExclusionError private constructor(private val code: String) : Throwable(), TextSource {

    override val text: String get() = code

    object DefaultExclusionError : ExclusionError(code = "E0137001")
}
