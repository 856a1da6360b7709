/*
 * Describes a store that exposes tutorial data and saves picked images.
 */
package image.store

import app.filepicker.ImagePickerResult
import photos.tutorial.PhotosTutorialDataView as PhotosTutorialData

interface ImageStore {
    val info: PhotosTutorialData
    fun save(image: ImagePickerResult)
}
