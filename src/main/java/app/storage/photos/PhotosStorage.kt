/*
 * Storage holding a single picked image, which starts empty.
 */
package app.storage.photos

import app.filepicker.ImagePickerResult

data class PhotosStorage(override var image : ImagePickerResult? = null) : ImageHolder
