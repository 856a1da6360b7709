package app.error.claim

import app.disaster8.TextSource

/**
 * Each error is a singleton object whose text returns its fixed code.
 */
sealed class ClaimError(private val code: String): Throwable(), TextSource {
    override val text: String get() = code

    object ClaimMissingDateError : ClaimError("E0101001")
    object ClaimInvalidAmountError : ClaimError("E0101005")
    object ClaimDuplicateError : ClaimError("E0101002")
    object ClaimExpiredError : ClaimError("E0101003")
    object ClaimRejectedError : ClaimError("E0101004")
}
