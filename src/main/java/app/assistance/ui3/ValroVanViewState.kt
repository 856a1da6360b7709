package app.assistance.ui3

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

/**
 * ViewState used to communicate the state of the ValroVan screen to the UI.
 *
 * @property [isLoading] Refers to the loading state of the screen.
 * */
data class ValroVanViewState(
    val isLoading: Boolean,
    val fallbackType: FallbackType?,
    val trackerView: TrackerView? = null,
    val trackerClick: ClickEvent? = null
)
