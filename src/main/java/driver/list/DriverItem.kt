/*
 * Wraps a driver choice with its display text and optional click event, exposed through
 * ChoiceItem.
 */
package driver.list

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

class DriverItem(
    private val text: String,
    val driver: DriverInfo,
    private val trackerClick: ClickEvent?
) : ChoiceItem {

    override val title get() = text

    override val trackerEvent get() = trackerClick
}
