/*
 * Provides string helpers for digit grouping, capitalisation and joining name parts.
 */
package app.text2

fun String.groupDigits(): String {
	val input = this.trim()
	val result = input
		.reversed().chunked(3).joinToString(" ").reversed()
	return result.trim()
}

fun String.capitalizeFirst(): String {
	// The whole string is lowercased first, so "hELLO" gives "Hello".
	val lowercase = lowercase()
	return if (lowercase.isNotEmpty()) {
		lowercase.replaceFirstChar { it.uppercaseChar() }
	} else {
		lowercase
	}
}

fun fullName(firstname: String?, lastname: String?): String {
	val components = listOf(
		firstname?.capitalizeFirst(),
		lastname?.capitalizeFirst()
	)
	// A null or blank part is dropped, so a missing first name gives just the last name.
	return components.joinNonBlank()
}

fun Iterable<String?>.joinNonBlank(separator: String = " "): String {
	return this
		.filterNotNull()
		.filter { it.isNotBlank() }
		.joinToString(separator) { it.trim() }
}

/**
 * Both functions would compile to the same static signature, so this one gets its own JVM name.
 */
@JvmName("joinNonBlankOf")
fun joinNonBlank(values: Iterable<String?>, separator: String = " "): String =
	values.joinNonBlank(separator)
