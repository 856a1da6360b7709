package insurance.moto.bonus

import app.disaster8.TextSource

/**
 * text exposes the code string itself rather than a message.
 */
sealed class MotoEligibilityError(private val code: String) : Throwable(), TextSource {
    override val text: String
        get() = code

    object NotEligibleError : MotoEligibilityError("E0313002")

    object ExpiredLicenceError : MotoEligibilityError("E0313003")

    object UnderageError : MotoEligibilityError("E0313001")
}
