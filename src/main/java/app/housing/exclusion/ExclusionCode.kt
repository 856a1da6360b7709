/*
 * Models the housing-rooms exclusion as a throwable singleton whose text is its raw code, which
 * from() maps back to that singleton.
 */
package app.housing.exclusion

import app.disaster8.TextSource

sealed class ExclusionCode private constructor(
    private val code: String,
) : Throwable(), TextSource {

    object HousingRoomsExclusion : ExclusionCode("E0202003")

    override val text: String
        get() = code

    companion object Factory {
        /**
         * Any other code throws IllegalStateException.
         */
        fun from(exclusionCode: String): ExclusionCode = when (exclusionCode) {
            "E0202003" -> HousingRoomsExclusion
            else -> throw IllegalStateException("Unknown exclusion code for housing rooms : $exclusionCode")
        }
    }
}
