package driver.list

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

/**
 * getTrackerEvent returns null when no click event was given.
 */
class DriverItem(
    private val text: String,
    val driver: DriverInfo,
    private val trackerClick: ClickEvent?
) : ChoiceItem {

    override fun getTitle() = text

    override fun getTrackerEvent() = trackerClick
}
