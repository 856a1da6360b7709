/*
 * Describes why a document is shown as rejected or temporarily validated, carrying the raw reason
 * code and, for rejections, a message. Each subtype fixes its own tracking view and fullscreen and
 * upload click events through the base constructor, so callers can read tracking from any instance
 * without branching.
 */
package document3

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

sealed class DocumentValidationContext(
    val trackerView: TrackerView,
    val fullscreenTrackerClick: ClickEvent,
    val uploadTrackerClick: ClickEvent
) {

    data class Rejected(
        val reason: String?,
        val message: String?
    ) : DocumentValidationContext(
        TrackerView.FACTORY.rejectedDocument(),
        ClickEvent.rejectedFullscreenClick,
        ClickEvent.rejectedUploadClick
    )

    data class TemporaryValidated(
        val reason: String?
    ) : DocumentValidationContext(
        TrackerView.FACTORY.temporaryValidatedDocument(),
        ClickEvent.temporaryValidatedFullscreenClick,
        ClickEvent.temporaryValidatedUploadClick
    )
}
