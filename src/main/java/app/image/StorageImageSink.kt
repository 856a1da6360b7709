/*
 * Stores a picked image in a shared image holder, and reports the tutorial data for the document
 * side it was created with.
 */
package app.image

import app.document.capture.DocumentSide
import app.filepicker.ImagePickerResult
import photos.tutorial.PhotosTutorialDataView as PhotosTutorialData
import photos.tutorial.PhotosTutorialDataProvider
import app.storage.photos.ImageHolder

/**
 * A sink which stores the image inside a Storage Holder
 */
class StorageImageSink(
    private val storage: ImageHolder,
    type: DocumentSide
) : ImageSink {

    /**
     * Resolved once, when the sink is constructed, and returned unchanged by getType.
     */
    private val type = PhotosTutorialDataProvider.getTutorial(type)

    override fun getType(): PhotosTutorialData = this.type

    override fun saveImage(image: ImagePickerResult) {
        storage.image = image
    }
}
