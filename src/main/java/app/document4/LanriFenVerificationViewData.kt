package app.document4

import app.documentviewer.DocumentViewerViewState
import lanrofen.LanroFenViewData

/**
 * Only title and lanroFenViewData are required; the rest defaults to idle with no error.
 */
data class LanriFenVerificationViewData(
    val title: String,
    val documentViewerState: DocumentViewerViewState? = null,
    val lanroFenViewData: LanroFenViewData,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
