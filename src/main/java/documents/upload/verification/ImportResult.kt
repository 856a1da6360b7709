/*
 * Outcome of importing a picked file: a decoded image, a PDF path, or a size-limit rejection.
 */
package documents.upload.verification

import androidx.compose.ui.graphics.ImageBitmap

sealed class ImportResult {

    data class ImageResult(val bitmap: ImageBitmap) : ImportResult()

    data class PdfResult(val filePath: String) : ImportResult()

    data object SizeLimitReached : ImportResult()
}
