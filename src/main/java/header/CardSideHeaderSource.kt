/*
 * Supplies the view data for a photo upload header on demand.
 */
package header

import app.photos.upload.PhotosUploadViewData

interface CardSideHeaderSource {
    fun buildHeader(): PhotosUploadViewData
}
