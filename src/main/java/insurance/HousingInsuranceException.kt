/*
 * Insurance exclusions as throwable values whose displayed text is their exclusion code. fromCode
 * maps a code back to its singleton.
 */
package insurance

import app.disaster8.TextSource

sealed class HousingInsuranceException(private val code: String) : Throwable(),
    TextSource {

    object HousingHistoryExclusion : HousingInsuranceException("E0204002")

    override val text: String
        get() = code

    companion object Factory {
        fun fromCode(exclusionCode: String): HousingInsuranceException {
            // Any code other than the one known code throws IllegalStateException through error.
            return when (exclusionCode) {
                "E0204002" -> HousingHistoryExclusion
                else -> error("Unknown exclusion code for housing insurance history : $exclusionCode")
            }
        }
    }
}
