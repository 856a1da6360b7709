/*
 * Builds the upload screen's view state from its context in a single pass; the mapper holds no
 * fields, and the file details come from the picker result.
 */
package app.wallet.documentupload

import mimetype.MimeTypeMapper

object WDocumentUploadViewStateMapper {

    fun map(context: WDocumentUploadContext): WDocumentUploadViewState {
        // Built first so that both return paths below share the same view data.
        val viewData = WDocumentUploadViewData(
            title = context.title,
            description = context.description,
            documentName = context.documentName,
            canSkip = context.canSkip,
            isHelpAvailable = context.isHelpAvailable,
            skipButtonTitle = context.skipButtonTitle,
            validateButtonTitle = context.validateButtonTitle,
            trackerView = context.trackerView,
            uploadTrackerClick = context.uploadTrackerClick,
            validateTrackerClick = context.validateTrackerClick,
            retryTrackerClick = context.retryTrackerClick,
            cancelTrackerClick = context.cancelTrackerClick
        )

        // No picked file: the state has no file properties and an Idle status.
        val userFileData = context.userFileData ?: return WDocumentUploadViewState(
            viewData = viewData,
            fileProperties = null,
            uploadStatus = UploadStatus.Idle
        )

        // With a file, the name comes straight from the picker data and the type from
        // MimeTypeMapper reading its MIME type. The upload status is passed through unchanged, so
        // a file can show as Pending or Uploading.
        val imagePickerData = userFileData.pickerResult.imagePickerData
        return WDocumentUploadViewState(
            viewData = viewData,
            fileProperties = FileProperties(
                name = imagePickerData.fileName,
                type = MimeTypeMapper.fromMimeType(imagePickerData.mimeType)
            ),
            uploadStatus = userFileData.uploadStatus
        )
    }
}
