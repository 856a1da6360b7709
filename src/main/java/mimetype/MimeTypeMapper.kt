/*
 * Maps an exact mime-type string to a FileType. Matching is case-sensitive and does not strip
 * parameters, so null, "IMAGE/PNG" or "image/jpg" all give Unknown.
 */
package mimetype

import app.upload2.FileType

object MimeTypeMapper {

    fun fromMimeType(value: String?): FileType =
        when (value) {
            "application/pdf" -> FileType.Pdf
            "image/jpeg" -> FileType.Jpeg
            "image/png" -> FileType.Png
            "image/webp" -> FileType.Webp
            "image/gif" -> FileType.Gif
            "image/tiff" -> FileType.Tiff
            "image/bmp" -> FileType.Bmp
            else -> FileType.Unknown
        }
}
