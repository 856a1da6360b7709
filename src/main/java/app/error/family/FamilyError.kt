package app.error.family

import app.disaster8.TextSource

/**
 * text returns the fixed code string, not a readable message.
 */
sealed class FamilyError(private val code: String): Throwable(), TextSource {
    override val text: String get() = code

    object FamilyNoneError : FamilyError("E0104002")
}
