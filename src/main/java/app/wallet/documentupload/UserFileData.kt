/*
 * Links an image picker result to that file's current upload status.
 */
package app.wallet.documentupload

import app.filepicker.ImagePickerResult

data class UserFileData(
    val pickerResult: ImagePickerResult,
    val uploadStatus: UploadStatus
)
