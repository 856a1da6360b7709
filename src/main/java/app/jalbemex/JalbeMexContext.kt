/*
 * Groups title and description ints with a non-null tracking view and validate click.
 */
package app.jalbemex

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

data class JalbeMexContext(
    val title: Int,
    val description: Int,
    val trackerView: TrackerView,
    val validateTrackerClick: ClickEvent
)
