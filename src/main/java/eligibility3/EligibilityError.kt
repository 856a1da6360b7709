package eligibility3

import app.disaster8.TextSource

/**
 * Each object carries one fixed code, and text returns that code as is, so consumers of
 * TextSource receive the raw code.
 */
sealed class EligibilityError(private val code: String) : Throwable(), TextSource {
    object TooOldError : EligibilityError("E0301001")
    object Displacement50Error : EligibilityError("E0301002")
    object TrialRestrictedError : EligibilityError("E0301003")
    object EnduroRestrictedError : EligibilityError("E0301004")
    object CrossRestrictedError : EligibilityError("E0301005")
    object QuadRestrictedError : EligibilityError("E0301006")
    object SportRestrictedError : EligibilityError("E0301007")
    object BrandModelError : EligibilityError("E0301008")
    object HighPowerError : EligibilityError("E0301009")
    override val text get() = code
}
