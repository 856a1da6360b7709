package app.eligibility

import app.disaster8.TextSource

/**
 * Both Throwable and TextSource; text returns the raw error code.
 */
sealed class EligibilityError(private val code: String) : Throwable(), TextSource {

    object DefaultEligibilityError : EligibilityError("E0312001")

    override val text: String get() = code
}
