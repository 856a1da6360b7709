/*
 * Accepts a name only if it is non-blank and every character is an ASCII letter, in the À-ſ range,
 * an apostrophe, a space or a hyphen.
 */
package app.validation

import java.util.regex.Pattern

object NameLettersValidator {

    fun isValidName(name: String): Boolean {
        val pattern = Pattern.compile(Patterns.namePattern)
        val matcher = pattern.matcher(name)
        return if (name.isBlank() || !matcher.find() ||
            matcher.group() != name
        ) {
            false
        } else {
            true
        }
    }
}
