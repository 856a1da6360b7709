package app.util.text

/**
 * Normalizes text to a consistent uppercase form.
 */
object TextNormalizer {

    /**
     * Converts text to uppercase and removes all whitespace characters.
     */
    fun removeSpacesUpper(from: String): String = buildString {
        // Whitespace is removed everywhere, not just at the ends, e.g. " a b\tc " -> "ABC".
        from
            .filter { it.isWhitespace().not() }
            .forEach { append(it) }
    }.uppercase()

    /**
     * Converts text to uppercase and trims surrounding whitespace.
     */
    fun toUpperTrimmed(from: String): String = from.uppercase().trim()
}
