/*
 * Pairs a title value with the photo to be uploaded.
 */
package app.photos.upload

import app.document.capture.UploadPhoto

data class PhotosUploadViewData(
    val title: Int,
    val photo: UploadPhoto
)
