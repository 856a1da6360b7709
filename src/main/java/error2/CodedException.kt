/*
 * Sealed throwable with exactly two singleton cases, each exposing its fixed code string as text.
 */
package error2

import app.disaster8.TextSource

sealed class CodedException(private val code: String) : Throwable(), TextSource {
    object PrimaryError : CodedException("E0211001")
    object SecondaryError : CodedException("E0211002")

    override val text: String get() = code

    companion object
}
