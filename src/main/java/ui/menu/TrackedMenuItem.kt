/*
 * Adapts a fixed title, selection flag and click tracker into a choice item.
 */
package ui.menu

import app.choice2.ChoiceItem
import app.choice2.StatusReader
import app.tracking2.ClickEvent

class TrackedMenuItem(
    private val text: String,
    private val selected: Boolean,
    private val tracker: ClickEvent?
) : ChoiceItem {
    override val title: String get() = text

    override val trackerEvent: ClickEvent? get() = tracker

    fun isSelected(): Boolean = selected

    /**
     * Description and icon are not stored: each read asks StatusReader again, passing this item.
     */
    override val description: String? get() = StatusReader.getMessage(this)

    override val icon: Int? get() = StatusReader.getCode(this)
}
