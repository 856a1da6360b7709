/*
 * Matches typed characters against several per-position regex lists and reports whether they form
 * a complete plate. Each call to match resets every Match to valid, then feeds the characters in
 * order, and any Match whose regex at that offset rejects the character drops out. The formatters
 * of the Matches still valid then check the whole string. The isValid flags live on the shared
 * Match objects, so each call overwrites the previous call's state.
 */
package app.licenseplate

import java.util.Locale
import licenseplate.LicensePlateFormatter

open class PlateMatcher(
    private val regexes: List<Match>
) {
    fun match(letters: String): PlateResult {
        regexes.forEach { it.isValid = true }
        letters.forEachIndexed { offset, char ->
            feedCharacter(offset, char)
        }
        val validRegexes = regexes.filter { it.isValid }
        return if (validRegexes.isNotEmpty()) {
            // Only the first surviving formatter that reports a complete plate counts. If
            // survivors exist but none is complete, the result is InProgress rather than Invalid.
            val results = validRegexes.map { it.style.check(letters) }.firstOrNull { it.isComplete }
            if (results?.isComplete == true) PlateResult.Valid(results.licensePlate.uppercase(Locale.getDefault())) else PlateResult.InProgress
        } else {
            PlateResult.Invalid
        }
    }

    private fun feedCharacter(offset: Int, char: Char) {
        val index = Index(offset, char)
        regexes.filter { it.isValid }.map {
            Pair(it, index)
        }.forEach { applyRegex(it) }
    }

    // A match stays valid only while each character fits the regex at its position
    private fun applyRegex(match: Pair<Match, Index>) {
        // If the input is longer than this regex list, getOrNull yields null and the Match becomes
        // invalid.
        val regex = match.first.regexList.getOrNull(match.second.offset)
        if (regex != null) {
            val char = match.second.element.toString()
            // String.matches needs the whole one-character string to fit the regex.
            match.first.isValid = char.matches(Regex(regex))
        } else {
            match.first.isValid = false
        }
    }

    data class Match(val regexList: List<String>, var isValid: Boolean = true, val style: LicensePlateFormatter)
    private data class Index(val offset: Int, val element: Char)
}
