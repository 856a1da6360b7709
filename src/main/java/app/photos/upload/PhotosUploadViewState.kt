/*
 * Mutable state for the photo upload screen: mode, title, image, progress and validity.
 */
package app.photos.upload

import android.graphics.Bitmap

/**
 * The fields are var, so equality and hashCode follow their current values; defaults give Setup
 * mode, no title or image, zero progress and invalid.
 */
data class PhotosUploadViewState(
    var state: PhotosUploadMode = PhotosUploadMode.Setup,
    var title: Int? = null,
    var image: Bitmap? = null,
    var progress: Int = 0,
    var isValid: Boolean = false
) {
    enum class PhotosUploadMode {
        Setup,
        Update
    }
}
