/*
 * Turns a chat download link into a BrarerixDownloadAttachment. The marker text is removed and the
 * rest parsed as a Uri. The fileName query parameter becomes the file name, and the URL keeps
 * every other parameter. A missing or blank name, or a blank URL, throws instead.
 */
package app.attachment2

import android.net.Uri
import app.brarerix.webchat.BrarerixException

internal object DownloadAttachmentParser {

    fun parseAttachment(from: String): BrarerixDownloadAttachment {
        // Rebuilds the query without the named parameter and keeps every value of repeated
        // parameters.
        fun removeQueryParameter(uri: Uri, paramToRemove: String): Uri {
            val newUri = uri.buildUpon().clearQuery()
            for (name in uri.queryParameterNames) {
                if (name != paramToRemove) {
                    for (value in uri.getQueryParameters(name)) {
                        newUri.appendQueryParameter(name, value)
                    }
                }
            }
            return newUri.build()
        }

        fun sanitizeFileName(fileName: String): String {
            var sanitized = fileName
            val illegalChars = listOf("/", "\\", ":", "*", "?", "\"", "<", ">", "|")

            // Example: "a/..b.pdf" loses the slash to become "a..b.pdf", and the loop below then
            // yields "a.b.pdf".
            for (char in illegalChars) {
                sanitized = sanitized.replace(char, "")
            }

            // Additional cleaning: collapse ".." sequences into a single "."
            while (sanitized.contains("..")) {
                sanitized = sanitized.replace("..", ".")
            }

            return sanitized
        }

        // Every occurrence of the marker is removed, not only a leading one.
        val fullLinkWithToken = from.replace("livechat-app:url=", "")

        val uri: Uri? = try {
            Uri.parse(fullLinkWithToken)
        } catch (e: Exception) {
            throw BrarerixException.MalformedUrl(from, e)
        }

        if (uri == null) throw BrarerixException.MalformedUrl(from)

        val fileName = uri.getQueryParameter("fileName")
        val url = removeQueryParameter(uri, "fileName").toString()

        if (fileName.isNullOrBlank() || url.isBlank()) {
            throw BrarerixException.UrlOrFilenameNotFound(
                originalUrl = from,
                urlStrip = url,
                fileName = fileName ?: ""
            )
        }

        return BrarerixDownloadAttachment(
            originalUri = from,
            url = url,
            fileName = sanitizeFileName(fileName),
        )
    }
}
