/*
 * Turns furnishing codes into Android string resource ids, using two separate code tables plus one
 * fixed fallback label. Both lookups return null for an unknown code instead of a default.
 */
package app.housing2

import fr.melrovik.app.R

internal object FurnishingLabelMapper {

    // Returns the same label for every code.
    fun defaultLabelRes(code: String): Int {
        return R.string.category_housing_furnished_empty
    }

    fun labelForCode(code: String): Int? {
        // Only F1 to F4 are known here, and F2 and F4 share one label. F5 and above return null,
        // even though labelForFurnishedCode accepts them.
        return when (code) {
            "F1" -> R.string.category_housing_furnishing_f1
            "F2" -> R.string.category_housing_furnishing_f2_f4
            "F3" -> R.string.category_housing_furnishing_f3
            "F4" -> R.string.category_housing_furnishing_f2_f4
            else -> null
        }
    }

    fun labelForCodeCompat(code: String): Int? = labelForCode(code)

    // Maps a furnishing code to its label; the label for F4 depends on isFurnished.
    fun labelForFurnishedCode(code: String, isFurnished: Boolean = false): Int? {
        // Several codes share a label; for example, F1, F5 and F6 all give the full-furnished
        // string. isFurnished is read only for F4.
        return when (code) {
            "F1" -> R.string.category_housing_furnished_full
            "F2" -> R.string.category_housing_furnished_partial
            "F3" -> R.string.category_housing_furnished_unfurnished
            "F4" -> if (isFurnished) R.string.category_housing_furnished_f4_furnished else R.string.category_housing_furnished_f4_unfurnished
            "F5" -> R.string.category_housing_furnished_full
            "F6" -> R.string.category_housing_furnished_full
            "F7" -> R.string.category_housing_furnished_partial
            "F8" -> R.string.category_housing_furnished_partial
            "F9" -> R.string.multiple_box
            else -> null
        }
    }
}
