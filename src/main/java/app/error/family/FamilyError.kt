package app.error.family

import app.disaster8.TextSource

/**
 * getText returns the fixed code string, not a readable message.
 */
sealed class FamilyError(private val code: String): Throwable(), TextSource {
    override fun getText(): String = code

    object FamilyNoneError : FamilyError("E0104002")
}
