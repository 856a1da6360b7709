/*
 * Pairs a picked image with the metadata describing its upload.
 */
package app.filepicker

data class ImagePickerResult(
    val imagePickerData: ImagePickerData,
    val metadata: UploadMetadata
)
