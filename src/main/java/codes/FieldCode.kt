/*
 * Lists the field codes F1 to F9 and resolves one from a name; an unknown name gives null.
 */
package codes

import java.util.Locale

enum class FieldCode {
    F1, F2, F3, F4, F5, F6, F7, F8, F9;

    companion object {
        fun fromName(fromValue: String): FieldCode? {
            // Both sides are uppercased with the default locale, so "f3" resolves to F3.
            return entries.firstOrNull { it.name.uppercase(Locale.getDefault()) == fromValue.uppercase(Locale.getDefault()) }
        }
    }
}
