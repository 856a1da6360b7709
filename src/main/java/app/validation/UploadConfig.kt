/*
 * Groups upload settings: a fixed 30-day period and MIME type strings for any file, any image and
 * JPEG.
 */
package app.validation

import java.time.Period

object UploadConfig {
    val period: Period = Period.ofDays(30)

    object MimeTypes {
        private const val ANY_MIME_TYPE = "*/*"
        private const val JPEG_MIME_TYPE = "image/jpeg"
        private const val IMAGE_MIME_TYPE = "image/*"

        // @JvmStatic lets Java callers read these getters without going through the object
        // instance.
        @JvmStatic
        val imageMimeType: String get() = IMAGE_MIME_TYPE
        @JvmStatic
        val anyMimeType: String get() = ANY_MIME_TYPE
        @JvmStatic
        val jpegMimeType: String get() = JPEG_MIME_TYPE
    }
}
