/*
 * Sealed throwable for housing exclusions, where each exclusion carries a code that also serves as
 * its displayed text and the factory maps codes back to instances.
 */
package housing.exclusion

import app.disaster8.TextSource

sealed class HousingException(private val code: String) : Throwable(), TextSource {

    object HousingTypeExclusion : HousingException("E0201002")

    companion object Factory {
        /**
         * Unmapped codes throw IllegalStateException rather than returning null.
         */
        fun fromExclusionCode(exclusionCode: String): HousingException {
            return when (exclusionCode) {
                "E0201002" -> HousingTypeExclusion
                else -> throw IllegalStateException("Unknown exclusion code for housing type : $exclusionCode")
            }
        }
    }

    override val text: String get() {
        return code
    }
}
