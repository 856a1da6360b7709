/*
 * Implements ImageStore by forwarding both info and save to an ImageSink. It keeps no state of its
 * own.
 */
package image.store

import app.filepicker.ImagePickerResult
import app.image.ImageSink
import photos.tutorial.PhotosTutorialDataView as PhotosTutorialData

class DelegatingImageStore(private val local: ImageSink) : ImageStore {
    /**
     * Calls getType on every read and caches nothing.
     */
    override val info: PhotosTutorialData get() = local.getType()

    override fun save(image: ImagePickerResult) {
        local.saveImage(image)
    }
}
