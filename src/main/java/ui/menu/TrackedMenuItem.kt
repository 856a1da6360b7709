package ui.menu

import app.choice2.ChoiceItem
import app.choice2.StatusReader
import app.tracking2.ClickEvent

/**
 * Description and icon are looked up through StatusReader on every call rather than stored in this
 * item.
 */
class TrackedMenuItem(
    private val text: String,
    private val selected: Boolean,
    private val tracker: ClickEvent?
) : ChoiceItem {
    override fun getTitle(): String = text

    override fun getTrackerEvent(): ClickEvent? = tracker

    fun isSelected(): Boolean = selected

    override fun getDescription(): String? = StatusReader.getMessage(this)

    override fun getIcon(): Int? = StatusReader.getCode(this)
}
