/*
 * Keeps only the text after the last slash, capped at 255 characters.
 */
package document

object FileNameUtils {
    fun sanitizeFileName(path : String): String {
        var fileName = path
        for (i in fileName.lastIndex downTo 0) {
            if (fileName[i] == '/') {
                fileName = fileName.substring(i+1)
                break
            }
        }
        // For example, "a/b/c.pdf" gives "c.pdf", "docs/" gives "", and a name with no slash stays
        // whole.
        return fileName.take(255)
    }
}
