/*
 * Failure reasons a picker reports to its listener inside a failed Result.
 */
package app.filepicker

sealed class ImagePickerError : Exception() {
    object Cancelled : ImagePickerError()
    object FileCreationFailed : ImagePickerError()
    object DecodeFailed : ImagePickerError()
    object PermissionDenied : ImagePickerError()
}
