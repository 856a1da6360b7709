/*
 * Adapts a vehicle situation into a ChoiceItem. It exposes its text as the title and its click
 * event for tracking.
 */
package app.travel

import app.choice2.ChoiceItem
import app.tracking2.ClickEvent

class SituationOption(
    override val icon: Int,
    private val text: String,
    override val description: String,
    private val trackerClick: ClickEvent,
    val value: VehicleSituation,
) : ChoiceItem {
    override val title: String get() = text
    override val trackerEvent: ClickEvent get() = trackerClick
}
