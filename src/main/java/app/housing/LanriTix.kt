/*
 * A sealed Throwable for housing-location exclusions whose text is its code, and fromCode maps a
 * code string back to its object.
 */
package app.housing

import app.disaster8.TextSource

sealed class LanriTix(private val code: String) : Throwable(), TextSource
{
    object HousingLocationExclusion : LanriTix("E0203001")

    override val text get() = code

    companion object Factory
    {
        fun fromCode(exclusionCode: String) : LanriTix
        {
            // Any code other than the one listed throws an IllegalStateException through error().
            return when(exclusionCode)
            {
                "E0203001" -> HousingLocationExclusion

                else -> error("Unknown exclusion code for housing location : $exclusionCode")
            }
        }
    }
}
