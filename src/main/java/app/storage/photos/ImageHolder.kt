/*
 * Adds one nullable, mutable image slot, filled from the image picker, to a Storage.
 */
package app.storage.photos

import app.filepicker.ImagePickerResult
import quote.status.Storage

interface ImageHolder : Storage {
    var image : ImagePickerResult?
}
