/*
 * Choice entry for a garage repair situation, carrying the state it selects and exposing title,
 * icon and tracking event.
 */
package app.garage.repair

import app.choice2.ChoiceItem
import app.choice2.StatusReader
import app.tracking2.ClickEvent

internal class GarageRepairItem(
    override val icon: Int,
    private val text: String,
    private val trackerClick: ClickEvent,
    val value: GarageRepairState,
) : ChoiceItem {
    /**
     * Both getters simply return constructor values.
     */
    override val title: String get() = text
    override val trackerEvent: ClickEvent get() = trackerClick
    /**
     * Recomputed on every read by passing this item to StatusReader.getMessage; nothing is cached.
     */
    override val description: String?
        get() = StatusReader.getMessage(this)
}
