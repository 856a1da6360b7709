/*
 * Error codes that can be thrown as Throwables and also read as exclusion text.
 */
package quote.exclusion5

import app.disaster8.TextSource

sealed class ExclusionException(private val code: String) : Throwable(), TextSource {
    override val text get() = code

    object DefaultExclusionError : ExclusionException("E0130001")
}
