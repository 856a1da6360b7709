/*
 * The display and tracking fields of the upload screen, copied one to one from
 * WDocumentUploadContext, leaving out the attachment, contract and file data.
 */
package app.wallet.documentupload

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

data class WDocumentUploadViewData(
    val title: Int,
    val description: Int,
    val documentName: Int,
    val canSkip: Boolean,
    val isHelpAvailable: Boolean,
    val skipButtonTitle: Int,
    val validateButtonTitle: Int,
    val trackerView: TrackerView?,
    val uploadTrackerClick: ClickEvent?,
    val validateTrackerClick: ClickEvent?,
    val retryTrackerClick: ClickEvent?,
    val cancelTrackerClick: ClickEvent?
)
