/*
 * Callbacks from a DocumentLannoRenView for a picked image, a dismissal or a picked URL.
 */
package app.picker

import app.documentupload4.DocumentLannoRenView
import app.filepicker.ImagePickerResult

interface PickerResultListener {
    fun onImagePicked(imagePickerResult: ImagePickerResult, from: DocumentLannoRenView)
    fun onDismissed(from: DocumentLannoRenView)
    fun onUrlPicked(url: String, from: DocumentLannoRenView)
}
