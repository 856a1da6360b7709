/*
 * Input for the document upload screen: the attachment and contract it targets, the picked file if
 * any, Int texts, flags and optional tracking events. WDocumentUploadViewStateMapper turns it into
 * a view state, and a null userFileData yields Idle.
 */
package app.wallet.documentupload

import app.document.capture.UploadPhoto
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import contract.attachment.AttachmentType

data class WDocumentUploadContext(
    val attachmentType: AttachmentType,
    val contractId: String,
    val contractType: UploadPhoto.ContractInfos.ContractType2,
    val userFileData: UserFileData?,
    val title: Int,
    val description: Int,
    val documentName: Int,
    val canSkip: Boolean,
    val isHelpAvailable: Boolean,
    val skipButtonTitle: Int,
    val validateButtonTitle: Int,
    val trackerView: TrackerView? = null,
    val uploadTrackerClick: ClickEvent? = null,
    val validateTrackerClick: ClickEvent? = null,
    val retryTrackerClick: ClickEvent? = null,
    val cancelTrackerClick: ClickEvent? = null
)
