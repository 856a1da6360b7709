/*
 * A choice item that pairs a display title and an optional click event with a boolean value that
 * the item carries.
 */
package app.claim.police

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

class TextChoice(text: String, val flag: Boolean, trackerClick: ClickEvent?) :
    ChoiceItem {
    override val title: String = text
    override val trackerEvent: ClickEvent? = trackerClick
}
