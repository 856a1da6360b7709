/*
 * Holds one picked image's URI, path, MIME type, optional bitmap and name.
 */
package app.filepicker

import android.graphics.Bitmap
import android.net.Uri

data class ImagePickerData(
    val uri: Uri,
    val imagePath: String,
    val mimeType: String?,
    val imageBitmap: Bitmap?,
    val fileName: String
)
