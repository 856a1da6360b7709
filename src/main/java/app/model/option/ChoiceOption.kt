/*
 * Fixed choice item: title returns the text, trackerEvent the optional click event, and isChecked
 * the flag.
 */
package app.model.option

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

class ChoiceOption(private val text: String, private val checked: Boolean, private val trackerClick: ClickEvent?) :
    ChoiceItem {

    override val title: String get() = text

    override val trackerEvent: ClickEvent? get() = trackerClick

    fun isChecked(): Boolean = checked
}
