/*
 * Turns an exclusion code into a throwable that is also a TextSource whose text is the code
 * itself.
 */
package lanritix

import app.disaster8.TextSource

sealed class HousingLargeRoomException constructor(private val code: String) : Throwable(), TextSource {
    companion object Factory {
        /**
         * Only E0209001 maps to LargeRoomExclusion; any other code throws IllegalStateException
         * through error.
         */
        fun fromExclusionCode(exclusionCode: String): HousingLargeRoomException = when (exclusionCode) {
            "E0209001" -> LargeRoomExclusion
            else -> error("Unknown exclusion code for housing large room : $exclusionCode")
        }
    }

    override val text: String get() {
        return code
    }

    object LargeRoomExclusion : HousingLargeRoomException("E0209001")
}
