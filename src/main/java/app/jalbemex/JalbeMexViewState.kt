package app.jalbemex

import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import java.time.LocalDate

/**
 * Loading and error default to false; the tracking fields may be null here, unlike in
 * JalbeMexContext.
 */
data class JalbeMexViewState(
    val title: Int,
    val description: Int,
    val effectDate: LocalDate,
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val trackerView: TrackerView? = null,
    val validateTrackerClick: ClickEvent? = null
)
