/*
 * Defines the two lorladex exclusions as throwable singletons whose text is their code string, and
 * maps such a code back to its singleton.
 */
package app.exclusion3

import app.disaster8.TextSource

/**
 * This part deals with exclusion from lorladex question
 */
sealed class LorladexExclusion private constructor(
    private val code: String
): Throwable(), TextSource {

    object LorladexTypeExclusion : LorladexExclusion(code = "E0210001")
    object LorladexTypeOtherExclusion : LorladexExclusion(code = "E0210002")

    override val text: String get() = code

    companion object {

        /**
         * This is the inverse of text. Any code other than the two listed throws
         * IllegalStateException through error().
         */
        fun forCode(exclusionCode: String) : LorladexExclusion = when (exclusionCode) {
            "E0210001" -> LorladexTypeExclusion
            "E0210002" -> LorladexTypeOtherExclusion
            else -> error("Unknown exclusion code for housing lorladex : $exclusionCode")
        }
    }
}
