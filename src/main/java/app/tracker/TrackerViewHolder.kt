/*
 * Sealed holder of a TrackerView, with one default licence-plate case.
 */
package app.tracker

import app.tracking2.TrackerView

sealed class TrackerViewHolder(val trackerView: TrackerView) {

    object DefaultTrackerViewHolder : TrackerViewHolder(TrackerView.LicensePlateEventsItem.defaultView())
}
