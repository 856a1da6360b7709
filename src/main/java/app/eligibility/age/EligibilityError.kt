/*
 * Defines eligibility failures as singleton errors. Each one serves both as a Throwable and as a
 * TextSource, and its text is its fixed code.
 */
package app.eligibility.age

import app.disaster8.TextSource

sealed class EligibilityError(private val code: String) : Throwable(), TextSource {

    override val text: String
        get() = code

    object TooOld : EligibilityError("E0131001")

    object SraGroupExceeded : EligibilityError("E0131002")

    object TooYoung : EligibilityError("E0131003")
}
