package documents.upload.verification

import androidx.compose.ui.graphics.ImageBitmap

/**
 * The outcome of importing a picked file. SizeLimitReached carries no file.
 */
internal sealed class ImportResult {

    data class Image(val bitmap: ImageBitmap) : ImportResult()

    data class Pdf(val filePath: String) : ImportResult()

    data object SizeLimitReached : ImportResult()
}
