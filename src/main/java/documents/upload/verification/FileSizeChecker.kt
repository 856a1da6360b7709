/*
 * Compares a file's length with a limit given in megabytes and returns a Result that fails with
 * FileTooLargeException only when the length exceeds it. Each call logs both sizes with French
 * digit grouping, and the MIME type guessed from the extension only feeds the failure message.
 */
package documents.upload.verification

import android.webkit.MimeTypeMap
import app.logging.Logger
import java.io.File
import java.text.NumberFormat
import java.util.Locale

class FileSizeChecker(maxFileSizeMo: Long) {

    /**
     * Binary megabytes in Long arithmetic: a limit of 5 gives 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private val maxFileSize = maxFileSizeMo * 1024 * 1024
    private val numberFormat = NumberFormat.getNumberInstance(Locale.FRANCE)

    fun checkFileSize(file: File): Result<Unit> {
        val fileLength = file.length()
        // Strictly greater, so a file exactly at the limit passes.
        val isOversized = fileLength > maxFileSize

        Logger.logDebug(TAG, "File size: ${formatBytes(fileLength)} ${if (isOversized) ">" else "<"} Limit: ${formatBytes(maxFileSize)}")

        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)

        return when {
            isOversized -> {
                Result.failure(FileTooLargeException(fileLength, maxFileSize, mimeType ?: "unknown"))
            }

            else -> Result.success(Unit)
        }
    }

    private fun formatBytes(bytes: Long): String = "${numberFormat.format(bytes)} bytes"

    companion object {
        private val TAG = FileSizeChecker::class.java.simpleName
    }

    /**
     * Inner so the message can reuse the outer instance's formatBytes.
     */
    inner class FileTooLargeException(fileSizeByte: Long, maxFileSizeByte: Long, mimeType: String) : Exception(
        "File is too large fileSize = ${formatBytes(fileSizeByte)}, maxSize = ${formatBytes(maxFileSizeByte)}, mimeType = $mimeType",
    )
}
