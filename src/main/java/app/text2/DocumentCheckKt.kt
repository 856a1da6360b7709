/*
 * Checks text by its prefix to spot a web URL, and checks a file for the %PDF marker in its first
 * line.
 */
package app.text2

import java.io.File

fun String.isHttpUrl(): Boolean {
    return startsWith("http") || startsWith("https")
}
fun File.isPdfFile(): Boolean {
    return readLines().firstOrNull()?.contains("%PDF") == true
}
fun String.isPdfPath(): Boolean {
    return File(this).isPdfFile()
}
