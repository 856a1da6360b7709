/*
 * Adapts a menu entry tagged with a PersonRole to ChoiceItem, passing the given icon, text and
 * click event through unchanged.
 */
package menu

import app.choice2.ChoiceItem
import app.choice2.StatusReader
import app.tracking2.ClickEvent
import claim.declaration.PersonRole

class MenuItem2(
    override val icon: Int,
    private val text: String,
    val role: PersonRole,
    private val trackerClick: ClickEvent?
) : ChoiceItem {

    override val title: String
        get() = text

    override val trackerEvent: ClickEvent?
        get() = trackerClick

    /**
     * Not stored; StatusReader.getMessage is called on every read, so the value can differ between
     * reads.
     */
    override val description: String?
        get() = StatusReader.getMessage(this)
}
