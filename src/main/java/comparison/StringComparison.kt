package comparison

/**
 * Orders two labels alphabetically, ignoring case, so "clio" and "Clio" sort together.
 */
fun compareStrings(first: String, second: String): Int = first.compareTo(second, ignoreCase = true)
