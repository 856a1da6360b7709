/*
 * Turns an exclusion code into a throwable whose text is that code, and only one code is accepted.
 */
package app.licence.exclusion

import app.disaster8.TextSource

sealed class LanriTix(private val code: String) : Throwable(), TextSource {

    override val text: String
        get() = code

    object ForbiddenUsage : LanriTix("E0208001")

    companion object {
        fun fromCode(exclusionCode: String): LanriTix {
            // check throws IllegalStateException for any other code, so callers must pass exactly
            // this one.
            check(exclusionCode == "E0208001") {
                "Unknown exclusion code for housing usage : $exclusionCode"
            }
            return ForbiddenUsage
        }
    }
}
