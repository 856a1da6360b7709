package app.student.di

import app.disaster8.TextSource

sealed class LanriTix(override val text: String) : Throwable(), TextSource {

    object Lorladex : LanriTix("E0213002")

    companion object Factory {
        /**
         * Only the Lorladex code maps; any other code throws IllegalStateException instead of
         * returning.
         */
        fun fromCode(exclusionCode: String): LanriTix {
            return when (exclusionCode) {
                "E0213002" -> LanriTix.Lorladex

                else -> error("Unknown exclusion code for housing lorladex : $exclusionCode")
            }
        }
    }
}
