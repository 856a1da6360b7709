/*
 * Plates match when they are equal after keeping only letters and digits, ignoring case, so
 * "AB-123-cd" matches "ab123CD".
 */
package app.helpers

fun String.licensePlatesMatch(licensePlate: String): Boolean =
    normalizeLicensePlate().equals(licensePlate.normalizeLicensePlate(), ignoreCase = true)

fun String.normalizeLicensePlate(): String =
    filter { it.isLetterOrDigit() }
