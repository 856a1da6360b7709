/*
 * Choice entry that shows fixed text and carries a Boolean value and an optional tracking click
 * event.
 */
package app.injured

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

class MenuTextItem(private val text: String, val value: Boolean, private val trackerClick: ClickEvent?) :
    ChoiceItem {
    override val title get() = text
    override val trackerEvent get() = trackerClick
}
