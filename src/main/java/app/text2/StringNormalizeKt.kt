/*
 * Builds a comparable search key from a string.
 */
package app.text2

import java.text.Normalizer
import java.util.Locale

fun String.normalizeForSearch(): String {
	val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
	// NFD splits accented letters into base letter and marks, which the regex then drops, so
	// "Crème-brûlée" gives "CREME BRULEE".
	var result = Normalizer.normalize(this, Normalizer.Form.NFD)
	result = result.replace(REGEX_UNACCENT, "")
	result = result.replace("-", " ") // Ste-Agathe --> Ste Agathe
	result = result.replace("'", " ") // apostrophes become spaces
	result = result.uppercase(Locale.ROOT)
	result = result.trim()
	return result
}
