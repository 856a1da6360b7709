package app.eligibility

import app.disaster8.TextSource

/**
 * Both Throwable and TextSource; getText returns the raw error code.
 */
sealed class EligibilityError(private val code: String) : Throwable(), TextSource {

    object DefaultEligibilityError : EligibilityError("E0312001")

    override fun getText(): String = code
}
