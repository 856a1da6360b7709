/*
 * Holds the tracker view plus optional click events for both yes/no questions and the next button.
 */
package app.fennovik

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

data class CParkingTypeDetailTrackingContext(
  val trackerView: TrackerView,
  val coveredYesNoClick: ClickEvent?,
  val closedYesNoClick: ClickEvent?,
  val clickNextClick: ClickEvent?,
)
