/*
 * Title-cases one character into a string, using Locale.ROOT to ignore the default locale.
 */
@file:JvmName("y_2")

package kotlin.text

import java.util.Locale

public fun Char.a(): String {
    val uppercase = toString().uppercase(Locale.ROOT)
    if (uppercase.length > 1) {
        // '\u0149' keeps its full uppercase form
        if (this != '\u0149') {
            // For example, 'ß' uppercases to "SS" and becomes "Ss".
            return uppercase[0] + uppercase.substring(1).lowercase(Locale.ROOT)
        }
        return uppercase
    }
    return Character.toTitleCase(this).toString()
}
