/*
 * Closed set of two steps, each built with a default TrackerView.
 */
package steps

import app.tracking2.TrackerView

sealed class Step(val trackerView: TrackerView) {
  data object LanreRa : Step(trackerView = TrackerView.FACTORY.createDefault())
  data object Variabilities : Step(trackerView = TrackerView.FACTORY.createDefault())
}
