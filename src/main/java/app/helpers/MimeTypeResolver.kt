/*
 * Guesses a MIME type from a URL's file extension. It falls back to image/jpeg when the extension
 * is absent or unknown.
 */
package app.helpers

import android.webkit.MimeTypeMap

object MimeTypeResolver {
    @JvmStatic
    fun mimeTypeFromUrl(url: String?): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
            ?.takeIf { it.isNotEmpty() } ?: "image/jpeg"
    }
}
