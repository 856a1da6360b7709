package app.image

import photos.tutorial.PhotosTutorialDataView as PhotosTutorialData
import app.filepicker.ImagePickerResult

/**
 * A storage abstraction to save an image and its type
 */
interface ImageSink {

    /**
     * Returns the tutorial data matching the sink's type
     */
    fun getType(): PhotosTutorialData

    /**
     * Implementations decide where and how the picked image is kept.
     */
    fun saveImage(image: ImagePickerResult)
}
