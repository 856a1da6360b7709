package app.model.option

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

/**
 * A choice carrying its Boolean answer; the click event may be null.
 */
class Option(
    override val title: String,
    val value: Boolean,
    val clickEvent: ClickEvent?,
) : ChoiceItem {
    override val trackerEvent: ClickEvent? get() = clickEvent
}
