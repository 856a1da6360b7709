package claims.assistance

import app.tracking2.TrackerView
import assistance5.AssistanceProvider

/**
 * What opens the assistance web page: the provider, whose number the error dialog offers, the
 * page's tracker view and whether the close button shows.
 */
class WebAssistanceContext(
    val type: AssistanceProvider,
    val trackerView: TrackerView,
    val isShowCloseButton: Boolean
)
