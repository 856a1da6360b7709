/*
 * Carries the string resources, text, flags and tracking events that a description screen
 * displays.
 */
package app.description

import androidx.annotation.StringRes
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

data class CDDescriptionViewData(
    @field:StringRes
    val title: Int,
    @field:StringRes
    val placeholder: Int,
    val description: String,
    val declareTheftToPoliceReminder: Boolean = false,
    val trackerView: TrackerView?,
    val trackerClick: ClickEvent,
    val isLoading: Boolean = false,
) {

  /**
   * Computed once at construction, so whitespace-only text such as "  " counts as no description.
   */
  val hasDescription: Boolean = !description.isBlank()
}
